/*
 * Exercises the material service and its query service against the one shared application context.
 * Each test adds materials under its own app id, then reads them back by id, by type list, by
 * keyword or as snapshots. JUnit builds a new instance per test, so every appId is new and counts
 * such as the seven-record total include only that test's materials, even though all tests share
 * one database. Adds go through the add helper, which fills in the app id and owner, so each
 * builder chain sets only the fields of its type.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.atwork.serveplatform.api.ArticleGetRequest;
import io.atwork.serveplatform.api.ArticleQueryService;
import io.atwork.serveplatform.api.ArticleRecord;
import io.atwork.serveplatform.api.MaterialAddRequest;
import io.atwork.serveplatform.api.MaterialDeleteRequest;
import io.atwork.serveplatform.api.MaterialGetRequest;
import io.atwork.serveplatform.api.MaterialListRequest;
import io.atwork.serveplatform.api.MaterialNotFoundException;
import io.atwork.serveplatform.api.MaterialQueryService;
import io.atwork.serveplatform.api.MaterialRecord;
import io.atwork.serveplatform.api.MaterialRecordList;
import io.atwork.serveplatform.api.MaterialRemarksRequest;
import io.atwork.serveplatform.api.MaterialResetRequest;
import io.atwork.serveplatform.api.MaterialService;
import io.atwork.serveplatform.api.MaterialSnapshot;
import io.atwork.serveplatform.api.MaterialSnapshotListRequest;
import io.atwork.serveplatform.api.MaterialSnapshotRequest;
import io.atwork.serveplatform.api.MaterialUnknownException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class MaterialJobTest {

    /**
     * Both services come from the context that TestPlatform loads on first use, so the first field
     * initializer in a JVM pays for starting the whole platform.
     */
    private final MaterialService materials = bean(MaterialService.class);
    private final MaterialQueryService materialQuery = bean(MaterialQueryService.class);
    private final String appId = newId();

    /**
     * Completes a type-specific builder with this test's appId and the fixed owner "op", then
     * builds it; the returned record's id is what the later reads use.
     */
    private MaterialRecord add(MaterialAddRequest.Builder builder) {
        return materials.materialAdd(builder.appId(appId).owner("op").build());
    }

    /**
     * The content is the title plus " body", and the url ends in the ${tag} placeholder, which the
     * first test expects to be replaced by the article's generated id.
     */
    private static ArticleRecord article(String title, int sort) {
        return ArticleRecord.newBuilder().title(title).content(title + " body").sort(sort).url("http://example.org/${tag}").build();
    }

    @Test
    public void addEachTypeThenGetAndList() {
        // One add per type, seven in all, so the allType list below must count exactly seven for
        // this app.
        MaterialRecord text = add(MaterialAddRequest.textType().content("hello"));
        add(MaterialAddRequest.imageType().mediaId("m").thumbMediaId("t").fileName("a.png").fileSize(3).thumbWidth(4).thumbHeight(5));
        add(MaterialAddRequest.voiceType().mediaId("m").duration(7));
        add(MaterialAddRequest.videoType().mediaId("m").thumbMediaId("t").title("clip").intro("intro"));
        add(MaterialAddRequest.fileType().mediaId("m").thumbMediaId("t").fileName("a.pdf").fileSize(9));
        // For the map type the record's type is the bodyType, "loc", and the JSON bodyString is
        // parsed into the values, so lat reads back as the Double 1.5.
        MaterialRecord map = add(MaterialAddRequest.mapType().bodyType("loc").bodyString("{\"lat\": 1.5, \"lng\": 2}"));
        // Articles are given with sort 2 then sort 1, so reading them back as a, b shows they are
        // ordered by sort.
        MaterialRecord articles = add(MaterialAddRequest.articleType().articles(Arrays.asList(article("b", 2), article("a", 1))));

        assertEquals("hello", materialQuery.get(new MaterialGetRequest(appId, text.id())).values().get("content"));
        assertEquals("loc", map.type());
        assertEquals(1.5, materialQuery.get(new MaterialGetRequest(appId, map.id())).values().get("lat"));
        // The articles value is a plain list of maps, hence the unchecked cast; each map holds
        // title, content, url and a generated id.
        List<Map<String, Object>> stored = (List<Map<String, Object>>) materialQuery.get(new MaterialGetRequest(appId, articles.id())).values().get("articles");
        assertEquals(Arrays.asList("a", "b"), stored.stream().map(it -> it.get("title")).collect(Collectors.toList()));
        assertEquals("a body", stored.get(0).get("content"));
        // The ${tag} in the url is expected to be replaced by the article's own id, so an article
        // with id X gets a url ending in "/" followed by X.
        assertEquals("http://example.org/" + stored.get(0).get("id"), stored.get(0).get("url"));

        // unlimit turns off paging, so totalCount covers every record of the app.
        assertEquals(7, materialQuery.list(MaterialListRequest.allType().appId(appId).unlimit().build()).totalCount());
        MaterialRecordList images = materialQuery.list(MaterialListRequest.imageType().appId(appId).unlimit().build());
        assertEquals(1, images.totalCount());
        // Type-specific values are keyed in snake_case, so fileName is read back under file_name.
        assertEquals("a.png", images.records().get(0).values().get("file_name"));
    }

    @Test
    public void remarksKeywordAndDelete() {
        // Two text materials, so the keyword search below has to pick one by its remarks rather
        // than by type.
        MaterialRecord text = add(MaterialAddRequest.textType().content("hello"));
        add(MaterialAddRequest.textType().content("other"));
        materials.materialRemarks(MaterialRemarksRequest.newBuilder().appId(appId).materialId(text.id()).remarks("greeting card").build());

        // kw matches the remarks just set, since "greeting" is in "greeting card"; the other text
        // has no remarks, so one record is found.
        MaterialRecordList found = materialQuery.list(MaterialListRequest.textType().appId(appId).kw("greeting").unlimit().build());
        assertEquals(1, found.totalCount());
        assertEquals("greeting card", found.records().get(0).remarks());

        materials.materialDelete(new MaterialDeleteRequest(appId, text.id()));
        // After a delete, a plain get returns null rather than throwing, and the all-type count
        // falls from two to one.
        assertNull(materialQuery.get(new MaterialGetRequest(appId, text.id())));
        assertEquals(1, materialQuery.list(MaterialListRequest.allType().appId(appId).unlimit().build()).totalCount());
        // a deleted material stays readable as a snapshot, for the messages and plans that sent it
        assertEquals("hello", materialQuery.snapshotGet(new MaterialSnapshotRequest(appId, text.id())).values().get("content"));
    }

    @Test
    public void resetArticlesAndReadThem() {
        MaterialRecord material = add(MaterialAddRequest.articleType().articles(Collections.singletonList(article("old", 1))));
        // The reset replaces the whole article list: the single "old" article gives way to "new"
        // and "next".
        materials.materialReset(MaterialResetRequest.newBuilder().appId(appId).materialId(material.id())
                .articles(Arrays.asList(article("new", 1), article("next", 2))).build());

        // Only one material id is asked for, so the first snapshot is the reset material.
        List<MaterialSnapshot> snapshots = materialQuery.snapshotList(new MaterialSnapshotListRequest(appId, Collections.singletonList(material.id())));
        List<Map<String, Object>> shown = (List<Map<String, Object>>) snapshots.get(0).values().get("articles");
        assertEquals(Arrays.asList("new", "next"), shown.stream().map(it -> it.get("title")).collect(Collectors.toList()));
        assertTrue("a message shows no content", shown.stream().noneMatch(it -> it.containsKey("content")));

        // The snapshot leaves out content but keeps each article's id, and the article query
        // service turns that id into the full article with its content.
        ArticleRecord article = bean(ArticleQueryService.class).get(new ArticleGetRequest((String) shown.get(1).get("id")));
        assertEquals("next body", article.content());
    }

    @Test(expected = MaterialNotFoundException.class)
    public void remarksOfAnUnknownMaterial() {
        // A random id matches no material, so setting remarks throws instead of doing nothing.
        materials.materialRemarks(MaterialRemarksRequest.newBuilder().appId(appId).materialId(newId()).remarks("x").build());
    }

    @Test(expected = MaterialNotFoundException.class)
    public void resetOfAMaterialThatHoldsNoArticles() {
        MaterialRecord text = add(MaterialAddRequest.textType().content("hello"));
        // The id exists but belongs to a text material; the test expects a reset to report a
        // material that holds no articles as not found.
        materials.materialReset(MaterialResetRequest.newBuilder().appId(appId).materialId(text.id()).articles(Collections.emptyList()).build());
    }

    @Test(expected = MaterialUnknownException.class)
    public void addOfAnUnknownType() {
        // "sticker" names no known material type; the test only requires MaterialUnknownException
        // to surface, whether from building the request or from the add.
        add(MaterialAddRequest.type("sticker"));
    }
}
