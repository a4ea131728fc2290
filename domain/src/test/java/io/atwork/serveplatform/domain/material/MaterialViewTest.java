/*
 * Tests how materials turn into a MaterialView. Article materials list their articles in sort
 * order, the plain view without content and the rich view with it. A map material's view type is
 * its body type and its values are the parsed JSON. An image copied through its builder shows
 * equal values.
 */
package io.atwork.serveplatform.domain.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MaterialViewTest {

    private final Article second = new ArticleBuilder().title("second").sort(2).content("<p>2</p>").url("u2").build();
    private final Article first = new ArticleBuilder().title("first").sort(1).content("<p>1</p>").url("u1").build();
    private final Article third = new ArticleBuilder().title("third").sort(3).content("<p>3</p>").url("u3").build();
    /**
     * The articles go in as second, third, first, so the ordered lists asserted below can only
     * come from sorting on the sort field.
     */
    private final ArticleMaterial material = ArticleMaterialBuilder.newInstance()
            .articles(Arrays.asList(second, third, first)).build();

    @Test
    public void articleViewListsArticlesBySortWithoutContent() {
        MaterialView view = material.toView();

        assertEquals("article", view.type());
        List<Map<String, Object>> articles = articles(view);
        assertEquals(Arrays.asList(first.asMap(), second.asMap(), third.asMap()), articles);
        // The list equality above already implies this; the explicit check states the rule that
        // the plain view drops content.
        assertFalse(articles.get(0).containsKey("content"));
    }

    @Test
    public void articleRichViewListsArticlesBySortWithContent() {
        MaterialView view = material.toRichView();

        assertEquals("article", view.type());
        List<Map<String, Object>> articles = articles(view);
        assertEquals(Arrays.asList(first.asRichMap(), second.asRichMap(), third.asRichMap()), articles);
        assertEquals("<p>1</p>", articles.get(0).get("content"));
    }

    @Test
    public void mapViewTypeIsBodyTypeAndValuesAreTheJsonBody() {
        MapMaterial material = MapMaterialBuilder.newInstance().bodyType("loc")
                .bodyString("{\"name\":\"office\",\"point\":{\"lat\":31.2,\"lng\":121.5},\"tags\":[\"hq\",\"west\"]}")
                .build();

        MaterialView view = material.toView();

        assertEquals("loc", view.type());
        // The nested object comes back as a map, the array as a list and the decimals as Double,
        // the only type equal to these double literals.
        assertEquals(ImmutableMap.of("name", "office", "point", ImmutableMap.of("lat", 31.2, "lng", 121.5),
                "tags", Arrays.asList("hq", "west")), view.values());
    }

    @Test
    public void imageCopiedThroughFromShowsTheSameView() {
        ImageMaterial image = ImageMaterialBuilder.newInstance().mediaId("m").thumbMediaId("t")
                .fileName("a.png").fileSize(3).thumbWidth(4).thumbHeight(5).build();

        // Only values are compared, so the copy must carry every field the view shows.
        assertEquals(image.toView().values(), ImageMaterialBuilder.from(image).build().toView().values());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> articles(MaterialView view) {
        return (List<Map<String, Object>>) view.values().get("articles");
    }
}
