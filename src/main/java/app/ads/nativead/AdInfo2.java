/*
 * Plain mutable holder for one native ad's display data: logo and image URLs, title, description,
 * button text, click URL and an integer type. Every field is public, and each getter or setter
 * only reads or assigns its field, so callers may use either. Nothing is validated: the strings
 * start as null and type starts at zero until set.
 */
package app.ads.nativead;

public class AdInfo2 {



    public String logo;      // logo
    public String imageUrl;   // image url

    public int type;
    public String button;    // Text of button.
    public String desc;      // Text of description.
    public String title;
    public String clickUrl;  // clickUrl


    public String getLogo() {
        return logo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getButton() {
        return button;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }
}
