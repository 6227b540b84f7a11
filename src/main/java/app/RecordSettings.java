/*
 * Stores one image path per month in a record store, each record holding a UTF string followed by
 * an int month. applyImage encodes a path and month, then calls findRecordId while the store is
 * open to decide whether to overwrite the month's record or add a new one. selectImage scans
 * records for a month and leaves the match in the static imagePath, or null when none is found.
 * hasImages reports whether the store holds any record. Each public method opens the store itself
 * and closes it on its normal path.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordSettings
{
		/**
		 * Shared handle reassigned by every public method; findRecordId reads through it and needs
		 * it already open.
		 */
		private RecordStore store;
		public static boolean initialized=false;
		/**
		 * Result of selectImage: the matching path, or null after a failed or unmatched search.
		 */
		public static String imagePath;
		/**
		 * Month field of the last record read by selectImage.
		 */
		private static int month;
		
		/**
		 * Opens the store, creating it if absent; any failure is swallowed, so the methods below
		 * reopen it themselves.
		 */
		public RecordSettings(CalendarCanvas aCanvas)
		{
			try
			{
				store = RecordStore.openRecordStore("MyCalPKP001",true);
				
			}	
			catch(Exception e){}				
		}
		 
		public final boolean hasImages()
		{
			int records;
			try
			{
				store = RecordStore.openRecordStore("MyCalPKP001",true);
				records = store.getNumRecords();
				store.closeRecordStore();
			}
			catch (RecordStoreException rse)
			{
				System.out.println(rse);
				rse.printStackTrace();
				
				return false;
			}
			// One or more records counts as having images; a failed open also gives false.
			if(records<=0)return false;
			return true;
		}

		public final void applyImage(String imagePath,int month)
		{
			byte data[];
			try
			{ 
				store = RecordStore.openRecordStore("MyCalPKP001",true);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream oas = new DataOutputStream(baos); 
				// Record layout is a UTF string then a 4-byte int; findRecordId and selectImage
				// read the fields back in this same order.
				oas.writeUTF(imagePath);
				oas.writeInt(month); 
				oas.flush(); 
				data=baos.toByteArray();
				// Must run before closeRecordStore, because findRecordId enumerates through the
				// open store handle.
				int record=findRecordId(month);

				if (record == -99999) 
							store.addRecord(data, 0, data.length); 
				else
							store.setRecord(record, data, 0,data.length);

				baos.reset(); 
				baos.close(); 
				oas.close();
				store.closeRecordStore();
				
			}

			catch (Exception ex)
			{
				System.out.println("Problen in Write Setting DB="+ex); 
				// Closes the store on failure so each open here is matched by a close.
				try { store.closeRecordStore(); } catch (Exception closeError) {}
			}
		}
		
		private int findRecordId(int month)
		{
			// -99999 stands for "no record with this id"
			int found=-99999;
			try
			{
				int id;

				// applyImage has the store open
				RecordEnumeration en=store.enumerateRecords(null, null, true);
				while(en.hasNextElement())
				{
					id=en.nextRecordId();

					byte[] Temp=store.getRecord(id);
					ByteArrayInputStream bais = new ByteArrayInputStream(Temp);
					DataInputStream iis = new DataInputStream(bais); 
					String name = iis.readUTF();
					int numId=iis.readInt();
					System.out.println("UserName = "+name);
					if(month==numId)
					{
						found=id;
						en.destroy();
						return found;
					}

				}

				en.destroy();
				return found;
			}	    
			catch (Exception ex)
			{
				System.out.println("line no 272"+ex); 
				ex.printStackTrace();
			}
				
			return found;
		}
		
		public final void selectImage(int aMonth)
		{
			
			 byte[] data;
			 try
			 {  
				imagePath = null; 
				 
				 store=RecordStore.openRecordStore("MyCalPKP001",true);
				 // Records are copied into this fixed buffer; getRecord throws if a record exceeds
				 // 1500 bytes, which ends the scan in the catch.
				 data=new byte[1500]; 
				 // The stream wraps the same array, so after each getRecord it reads the freshly
				 // copied bytes.
				 ByteArrayInputStream bais = new ByteArrayInputStream(data);
				 DataInputStream iis = new DataInputStream(bais); 

				 // Reads record ids 1 through the record count in order.
				 for(int i=1; i<=store.getNumRecords();i++)
				 {
					store.getRecord(i,data,0); 
					String name = iis.readUTF(); 
					month=iis.readInt();
					if(aMonth==month)
					{
						imagePath=name;  
						bais.close(); 
						iis.close();
						store.closeRecordStore();
						return;
					} 
					 // Rewinds the stream to offset 0 so the next record is parsed from its start.
					 bais.reset();
				}
				bais.close();
				iis.close();
				store.closeRecordStore(); 			
			 }
			 catch(Exception ex)
			 {
				// Errors are only printed; imagePath keeps the null set at the start.
				System.out.println("Problen in Read Setting DB="+ex);
			 }
		}
}
