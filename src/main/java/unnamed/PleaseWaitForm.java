package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.StringItem;

public final class PleaseWaitForm extends Form {
  public PleaseWaitForm(String s) {
    super(s);
    progressGauge = new Gauge("Processing Request", false, -1, 2);
    progressGauge.setLayout(3);
    waitText = new StringItem("   ", "    PLEASE WAIT...");
    append(progressGauge);
    append(waitText);
  }

  private Gauge progressGauge;
  private StringItem waitText;
}
