/*
 * Stores a video attached to an item by plain itemId, under an id the caller sets. It holds a
 * videoId text, a url and an int type whose values VideoType lists; any other stored type matches
 * neither constant.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ItemVideo {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String videoId;

    @DatabaseField
    private String url;

    @DatabaseField
    private int type;

    @DatabaseField
    private int itemId;

    public String getVideoId() {
        return videoId;
    }

    public int getType() {
        return type;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Values of the type column.
     */
    public static final class VideoType {
        public static final int YOUTUBE = 1;
        public static final int VIMEO = 2;
    }
}
