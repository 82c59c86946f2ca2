/*
 * Holds one feed entry as a Realm-stored object that can also be sent between Android components
 * as a Parcel. Every public getter and setter goes through the realmGet$/realmSet$ accessors at
 * the bottom rather than the fields, so the same code works whether the instance is a plain object
 * or one managed by Realm. getUrl and getType pick between the audio enclosure and the media
 * content, with one shared rule. writeToParcel and the Parcel constructor must handle the same
 * seventeen values in the same order.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RssItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * An item of an RSS feed (news, podcasts, telegram gadgets), read by fragments.rss.RssReader and cached per
 * (gadgetId, parentId). Favourites survive a refresh of the feed.
 */
public class RssItem extends RealmObject implements Parcelable,
        com_lannoren_appmakerstorenative_data_realm_RssItemRealmProxyInterface {

    /**
     * Realm primary key, so storing a second RssItem with an id already present addresses the same
     * row instead of adding one.
     */
    @PrimaryKey
    private long id;
    private long gadgetId;
    private long parentId;
    private String guid;
    private String title;
    private String description;
    private String content;
    private String link;
    private String author;
    /**
     * pubDate and author are only written through setters and the parcel code; no getter here
     * reads them back.
     */
    private String pubDate;
    /** pubDate in milliseconds */
    private long pubDateMillis;
    private String urlImage;
    private String contentUrl;
    private String contentType;
    private String audioEnclosureUrl;
    private String audioEnclosureType;
    /**
     * Unlike the other fields, this is a user choice rather than feed data, and it is carried
     * through the parcel as a byte.
     */
    private boolean favorite;

    public RssItem() {
        // A plain new RssItem fails this check and stays an unmanaged object whose accessors touch
        // the fields; only a Realm proxy subclass gets its object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return the URL of the item's media: the audio enclosure, else the media content
     */
    public String getUrl() {
        // The enclosure wins whenever its URL is non-null, even if empty: with audio "a.mp3" and
        // content "v.mp4" this returns "a.mp3"; with audio null it returns the content URL, which
        // may itself be null.
        return realmGet$audioEnclosureUrl() != null ? realmGet$audioEnclosureUrl() : realmGet$contentUrl();
    }

    /**
     * @return the MIME type of {@link #getUrl()}
     */
    public String getType() {
        // The choice tests the enclosure URL, not the type, so the type always matches getUrl; an
        // enclosure with a URL but a null type yields null rather than falling back to
        // contentType.
        return realmGet$audioEnclosureUrl() != null ? realmGet$audioEnclosureType() : realmGet$contentType();
    }

    /**
     * Returns the same value as getFavorite; both read the favorite accessor.
     */
    public boolean isFavorite() {
        return realmGet$favorite();
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    public long getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(long parentId) {
        realmSet$parentId(parentId);
    }

    public String getGuid() {
        return realmGet$guid();
    }

    public void setGuid(String guid) {
        realmSet$guid(guid);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public long getPubDateMillis() {
        return realmGet$pubDateMillis();
    }

    public void setPubDateMillis(long pubDateMillis) {
        realmSet$pubDateMillis(pubDateMillis);
    }

    public String getUrlImage() {
        return realmGet$urlImage();
    }

    public void setUrlImage(String urlImage) {
        realmSet$urlImage(urlImage);
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public void setPubDate(String pubDate) {
        realmSet$pubDate(pubDate);
    }

    public void setContentUrl(String contentUrl) {
        realmSet$contentUrl(contentUrl);
    }

    public void setContentType(String contentType) {
        realmSet$contentType(contentType);
    }

    public void setAudioEnclosureUrl(String audioEnclosureUrl) {
        realmSet$audioEnclosureUrl(audioEnclosureUrl);
    }

    public void setAudioEnclosureType(String audioEnclosureType) {
        realmSet$audioEnclosureType(audioEnclosureType);
    }

    public boolean getFavorite() {
        return realmGet$favorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must match the reads in the
        // Parcel constructor exactly; writing title before guid here without changing both sides
        // would swap them on arrival.
        dest.writeLong(realmGet$id());
        dest.writeLong(realmGet$gadgetId());
        dest.writeLong(realmGet$parentId());
        dest.writeString(realmGet$guid());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$content());
        dest.writeString(realmGet$link());
        dest.writeString(realmGet$author());
        dest.writeString(realmGet$pubDate());
        dest.writeLong(realmGet$pubDateMillis());
        dest.writeString(realmGet$urlImage());
        dest.writeString(realmGet$contentUrl());
        dest.writeString(realmGet$contentType());
        dest.writeString(realmGet$audioEnclosureUrl());
        dest.writeString(realmGet$audioEnclosureType());
        // Parcel has no boolean write here, so favorite travels as 1 or 0 and is read back as any
        // non-zero byte meaning true.
        dest.writeByte(realmGet$favorite() ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached through CREATOR; since it builds a plain RssItem, the injection check fails for it,
     * and the rebuilt item is an unmanaged copy, not a live Realm row.
     */
    protected RssItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads mirror writeToParcel one for one: three longs, seven strings, a long, five
        // strings, then the favorite byte.
        realmSet$id(in.readLong());
        realmSet$gadgetId(in.readLong());
        realmSet$parentId(in.readLong());
        realmSet$guid(in.readString());
        realmSet$title(in.readString());
        realmSet$description(in.readString());
        realmSet$content(in.readString());
        realmSet$link(in.readString());
        realmSet$author(in.readString());
        realmSet$pubDate(in.readString());
        realmSet$pubDateMillis(in.readLong());
        realmSet$urlImage(in.readString());
        realmSet$contentUrl(in.readString());
        realmSet$contentType(in.readString());
        realmSet$audioEnclosureUrl(in.readString());
        realmSet$audioEnclosureType(in.readString());
        realmSet$favorite(in.readByte() != 0);
    }

    /**
     * Android looks up this static field by name to rebuild RssItems from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<RssItem> CREATOR = new Creator<RssItem>() {
        @Override
        public RssItem createFromParcel(Parcel source) {
            return new RssItem(source);
        }

        @Override
        public RssItem[] newArray(int size) {
            // Only allocates an empty array of the requested size; the framework fills it.
            return new RssItem[size];
        }
    };

    /**
     * These accessors are the single path to the fields; a Realm proxy subclass overrides them to
     * read the stored row, which is why the public getters never read fields directly.
     */
    @Override
    public String realmGet$audioEnclosureType() {
        return audioEnclosureType;
    }

    @Override
    public String realmGet$audioEnclosureUrl() {
        return audioEnclosureUrl;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$contentType() {
        return contentType;
    }

    @Override
    public String realmGet$contentUrl() {
        return contentUrl;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    @Override
    public long realmGet$gadgetId() {
        return gadgetId;
    }

    @Override
    public String realmGet$guid() {
        return guid;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public long realmGet$parentId() {
        return parentId;
    }

    @Override
    public String realmGet$pubDate() {
        return pubDate;
    }

    @Override
    public long realmGet$pubDateMillis() {
        return pubDateMillis;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$urlImage() {
        return urlImage;
    }

    /**
     * The setters mirror the getters above: on an unmanaged item they only assign the field, while
     * a proxy override writes through to Realm, which requires the caller to be inside a write
     * transaction.
     */
    @Override
    public void realmSet$audioEnclosureType(String audioEnclosureType) {
        this.audioEnclosureType = audioEnclosureType;
    }

    @Override
    public void realmSet$audioEnclosureUrl(String audioEnclosureUrl) {
        this.audioEnclosureUrl = audioEnclosureUrl;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$contentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void realmSet$contentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$guid(String guid) {
        this.guid = guid;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$parentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$pubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    @Override
    public void realmSet$pubDateMillis(long pubDateMillis) {
        this.pubDateMillis = pubDateMillis;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$urlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
