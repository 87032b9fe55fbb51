/*
 * Holds one news entry's title, date and text strings. The constructor takes title, date, text in
 * that order, which differs from the field order, and sets each through its setter with no checks,
 * so nulls are kept.
 */
package com.obrenix;

public class NewsItem {

    private String title;
    private String text;
    private String date;

    public NewsItem(String title, String date, String text) {

    	setTitle(title);
    	setDate(date);
        setText(text);

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
