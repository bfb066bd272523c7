package model;

/**
 * One entry of QuoteActivity's lists: a quote with its author, or a joke, which has none.
 */
public class QuoteItem {

    String text, author;

    public QuoteItem(String text) {
        this.text = text;
    }

    public QuoteItem(String text, String author) {
        this.text = text;
        this.author = author;
    }

    public String getText() {
        return text;
    }

    public String getAuthor() {
        return author;
    }
}
