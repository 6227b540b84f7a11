/*
 * Stand-in for the phone's camera: a camera Player and its VideoControl. There
 * is no live preview. A snapshot is the bytes of the picture file named by the
 * system property camera.image, so whoever runs the app chooses what the camera
 * sees; with none set, or an unreadable one, it throws MediaException.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VideoControl;

final class CameraPlayer implements Player, VideoControl {
	private int state = UNREALIZED;

	public void realize() { state = REALIZED; }
	public void prefetch() { state = PREFETCHED; }
	public void start() { state = STARTED; }
	public void stop() { state = PREFETCHED; }
	public void deallocate() { state = REALIZED; }
	public void close() { state = CLOSED; }
	public int getState() { return state; }
	public long setMediaTime(long time) { return 0; }
	public long getMediaTime() { return TIME_UNKNOWN; }
	public long getDuration() { return TIME_UNKNOWN; }
	public String getContentType() { return "image/png"; }
	public void setLoopCount(int count) {}
	public void addPlayerListener(PlayerListener listener) {}
	public void removePlayerListener(PlayerListener listener) {}
	public Control[] getControls() { return new Control[] { this }; }
	public Control getControl(String type) { return type.endsWith("VideoControl") ? this : null; }

	public Object initDisplayMode(int mode, Object arg) { return null; }
	public void setDisplayLocation(int x, int y) {}
	public void setDisplaySize(int width, int height) {}
	public void setVisible(boolean visible) {}

	public byte[] getSnapshot(String imageType) throws MediaException {
		String picture = System.getProperty("camera.image");
		if (picture == null) {
			throw new MediaException("No picture: set camera.image");
		}
		try {
			InputStream in = new FileInputStream(picture);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new MediaException(e.toString());
		}
	}
}
