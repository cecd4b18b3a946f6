/*
 * An immutable value shared by the lists. It is set once in the constructor and read through
 * getters by the adapters and tap handlers, which pass id on as the next screen's fetch id.
 */
package letest.ncertbooks.model;

/**
 * One entry of a list: a class, subject, category or book; url is a book's PDF, null otherwise.
 */
public class ClassModel {
    private final int id;
    private final String title;
    private final String url;

    public ClassModel(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
