/*
 * Busy screen with the caller's title, showing a centered gauge that animates on its own with no
 * set length above a "PLEASE WAIT..." label, holding no other state.
 */
package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public final class PleaseWaitForm extends Form {
  public PleaseWaitForm(String s) {
    super(s);
    progressGauge = new Gauge("Processing Request", false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
    progressGauge.setLayout(Item.LAYOUT_CENTER);
    waitText = new StringItem("   ", "    PLEASE WAIT...");
    append(progressGauge);
    append(waitText);
  }

  private Gauge progressGauge;
  private StringItem waitText;
}
