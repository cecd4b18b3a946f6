/*
 * An immutable holder like Boards, except that the image is an int resource id instead of a file
 * name. All fields are set once by the constructor.
 */
package letest.ncertbooks.result.model;

/**
 * A board of the results grid: its category id, title and image resource.
 */
public class MainBean {
    private final String id;
    private final String title;
    private final int imgRes;

    public MainBean(String id, String title, int imgRes) {
        this.id = id;
        this.title = title;
        this.imgRes = imgRes;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }
}
