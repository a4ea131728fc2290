/*
 * Persists one article of an article material and shows it as maps. The entity is built from an
 * ArticleBuilder through the package-private constructor and read through plain accessors. The two
 * map methods take their keys from the same constants that name the columns, so a map key always
 * equals its column name. JPA uses the no-argument constructor and reads and writes the fields
 * directly.
 */
package io.atwork.serveplatform.domain.material;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * 图文素材中的一篇文章，由 ArticleMaterial 通过 material_id 持有
 */
@Entity
@Table(name = "serve_articles")
@Access(AccessType.FIELD)
public class Article implements Serializable {

    private static final long serialVersionUID = -3311795580962364212L;

    /**
     * Each constant is used twice: as a column name in the mappings below and as a key in asMap or
     * asRichMap. Renaming one changes the table column and the map key together.
     */
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String SUMMARY = "summary";
    private static final String AUTHOR = "author";
    private static final String COVER_MEDIA_ID = "cover_media_id";
    private static final String SHOW_COVER = "show_cover";
    private static final String CONTENT = "content";
    private static final String CONTENT_SOURCE = "content_source";
    private static final String SORT = "sort";
    private static final String URL = "url";
    private static final String COVER_URL = "cover_url";
    private static final String CREATE_TIME = "create_time";

    @Id
    @Column(name = ID)
    private String id;
    @Column(name = TITLE)
    private String title;
    @Column(name = SUMMARY)
    private String summary;
    @Column(name = AUTHOR)
    private String author;
    @Column(name = COVER_MEDIA_ID)
    private String coverMediaId;
    @Column(name = SHOW_COVER)
    private boolean showCover;
    /**
     * Content is the one large-object column and the one field that asMap leaves out; only
     * asRichMap adds it.
     */
    @Lob
    @Column(name = CONTENT)
    private String content;
    @Column(name = CONTENT_SOURCE)
    private String contentSource;
    @Column(name = SORT)
    private int sort;
    @Column(name = URL)
    private String url;
    @Column(name = COVER_URL)
    private String coverUrl;
    @Column(name = CREATE_TIME)
    private long createTime;

    /**
     * for jpa
     */
    Article() {
    }

    /**
     * Copies every builder field as it stands, with no checks, so whatever the builder holds unset
     * ends up here unchanged.
     */
    Article(ArticleBuilder builder) {
        this.id = builder.id;
        this.title = builder.title;
        this.summary = builder.summary;
        this.author = builder.author;
        this.coverMediaId = builder.coverMediaId;
        this.showCover = builder.showCover;
        this.content = builder.content;
        this.contentSource = builder.contentSource;
        this.sort = builder.sort;
        this.url = builder.url;
        this.coverUrl = builder.coverUrl;
        this.createTime = builder.createTime;
    }

    public String id() {
        return id;
    }

    public String title() {
        return title;
    }

    public String summary() {
        return summary;
    }

    public String author() {
        return author;
    }

    public String coverMediaId() {
        return coverMediaId;
    }

    public boolean showCover() {
        return showCover;
    }

    public String content() {
        return content;
    }

    public String contentSource() {
        return contentSource;
    }

    public int sort() {
        return sort;
    }

    public String url() {
        return url;
    }

    public String coverUrl() {
        return coverUrl;
    }

    public long createTime() {
        return createTime;
    }

    /**
     * What a message shows of the article: everything but its content, which the url leads to.
     * Unset fields are kept as null values.
     */
    public Map<String, Object> asMap() {
        // A LinkedHashMap keeps the put order below, so callers that iterate or serialize the map
        // see id first and create_time last.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(ID, id);
        map.put(TITLE, title);
        map.put(SUMMARY, summary);
        map.put(AUTHOR, author);
        map.put(COVER_MEDIA_ID, coverMediaId);
        // The boolean, int and long fields go in boxed, so these three entries are never null,
        // unlike the string ones.
        map.put(SHOW_COVER, showCover);
        map.put(CONTENT_SOURCE, contentSource);
        map.put(SORT, sort);
        map.put(URL, url);
        map.put(COVER_URL, coverUrl);
        map.put(CREATE_TIME, createTime);
        return map;
    }

    /**
     * The record view: asMap with the content as well.
     */
    public Map<String, Object> asRichMap() {
        // asMap builds a fresh map on every call, so adding content here touches no other caller's
        // map; content lands last in its order.
        Map<String, Object> map = asMap();
        map.put(CONTENT, content);
        return map;
    }
}
