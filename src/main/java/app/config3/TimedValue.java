/*
 * Holds a text value paired with a long timestamp through plain getters and setters, with no
 * checks and no link between the two.
 */
package app.config3;

public class TimedValue {
  private  String text;
   private long timestamp;

    public  void setTimestamp(long timestamp)
    {
        this.timestamp=timestamp;
    }

    public String getText()
    {
        return text;
    }
    public long getTimestamp()
    {
        return timestamp;
    }
    public void setText(String txt)
    {
        text=txt;
    }
}
