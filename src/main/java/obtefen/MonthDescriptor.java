/*
 * Describes one displayed month by its month and year numbers, a date and a title label. Only the
 * label can change after construction, and MonthView shows it as the month title.
 */
package obtefen;

import java.util.Date;

public class MonthDescriptor {
  private final int month;
  private final int year;
  private String label;
  private final Date date;

  public MonthDescriptor(int month, int year, Date date, String label) {
    this.month = month;
    this.year = year;
    this.date = date;
    this.label = label;
  }

  public Date getDate() {
    return date;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public int getMonth() {
    return month;
  }

  public int getYear() {
    return year;
  }

  @Override
  public String toString() {
    return "MonthDescriptor{" +
        "label='" + label + '\'' +
        ", month=" + month +
        ", year=" + year +
        '}';
  }
}
