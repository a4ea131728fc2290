/*
 * Persists an article-list material in the material table under discriminator "article", with its
 * articles in their own rows linked back through a material_id column. Both views sort the list by
 * each article's sort value and put the resulting per-article maps under a single "articles" key;
 * toView builds each entry with Article.asMap and toRichView with Article.asRichMap.
 */
package io.atwork.serveplatform.domain.material;

import com.google.common.collect.ImmutableMap;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(ArticleMaterial.TYPE)
public class ArticleMaterial extends Material{

    private static final long serialVersionUID = 4118351923549465105L;

    public static final String TYPE = "article";
    private static final String ARTICLES = "articles";

    /**
     * Sorts ascending by sort, so sort values 3, 1, 2 come out as 1, 2, 3; sorted() is stable, so
     * articles with equal values keep their list order.
     */
    private static final Comparator<Article> COMPARATOR = (one, another) -> one.sort() - another.sort();

    /**
     * CascadeType.ALL applies persist, merge and remove of the material to its articles as well.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "material_id")
    private List<Article> articles;


    ArticleMaterial() {}

    // 供Builder调用的构造方法
    ArticleMaterial(ArticleMaterialBuilder builder) {
        super(builder.father);
        // Keeps the builder's list object itself rather than a copy; a null list makes both views
        // throw when they stream it.
        this.articles = builder.articles;
    }

    public List<Article> articles(){
        return articles;
    }
    public void articles(List<Article> articles){
        this.articles = articles;
    }

    @Override
    public MaterialView toView(){
        List<Map<String, Object>> mArticles = articles().stream().sorted(COMPARATOR).map(Article::asMap).collect(Collectors.toList());
        Map<String, Object> values = ImmutableMap.of(ARTICLES, mArticles);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(TYPE)
                .values(values)
                .build();
    }

    @Override
    public MaterialView toRichView(){
        List<Map<String, Object>> mArticles = articles().stream().sorted(COMPARATOR).map(Article::asRichMap).collect(Collectors.toList());
        Map<String,Object> values = ImmutableMap.of(ARTICLES, mArticles);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(TYPE)
                .values(values)
                .build();
    }
}
