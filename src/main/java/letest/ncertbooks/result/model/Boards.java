/*
 * An immutable holder for one results board. All three fields are strings set by the constructor,
 * and the image is a file name rather than a resource id.
 */
package letest.ncertbooks.result.model;

/**
 * A board of the results screens: its category id, title and image file name.
 */
public class Boards {
    private final String id;
    private final String title;
    private final String image;

    public Boards(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
