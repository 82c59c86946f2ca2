/*
 * SimpleXML reads the feed into nested holders: the rss root holds one channel, the channel holds
 * a flat list of items, and each item holds its title texts, the photo's content element and the
 * credit element. Every class is non-strict, so unknown elements and attributes are skipped. Every
 * mapping is optional, so a missing part leaves its field null instead of failing the parse.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import java.util.List;

/**
 * Flickr's public photo feed, format rss_200 (SimpleXML): rss/channel/item*, each item with its title(s),
 * media:content (the photo) and media:credit (the photographer). Elements are matched by local name.
 */
@Root(name = "rss", strict = false)
public class FlickrResponseRss {

    @Element(name = "channel", required = false)
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }

    @Root(name = "channel", strict = false)
    public static class Channel {

        /**
         * Inline means the item elements sit directly inside channel with no wrapping list
         * element; a channel with no items leaves this null.
         */
        @ElementList(entry = "item", inline = true, required = false)
        private List<Item> itemList;

        public List<Item> getItemList() {
            return itemList;
        }
    }

    @Root(name = "item", strict = false)
    public static class Item {

        /** the texts of the item's title and media:title */
        @ElementList(entry = "title", inline = true, required = false)
        private List<String> list;

        @Element(name = "content", required = false)
        private Content content;

        @Element(name = "credit", required = false)
        private Credit credit;

        public List<String> getList() {
            return list;
        }

        public Content getContent() {
            return content;
        }

        /**
         * Null when the item has no credit; otherwise the credit's text, which may itself be null.
         */
        public String getNickname() {
            return credit == null ? null : credit.name;
        }
    }

    /** media:content */
    @Root(name = "content", strict = false)
    public static class Content {

        @Attribute(name = "url", required = false)
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** media:credit */
    @Root(name = "credit", strict = false)
    public static class Credit {

        @Text(required = false)
        private String name;
    }
}
