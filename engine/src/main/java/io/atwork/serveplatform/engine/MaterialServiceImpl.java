/*
 * Performs the write operations on materials: adding one of seven types, deleting, changing
 * remarks, and replacing the articles of an article material. Each add builds a domain Material
 * from request fields with the type's own builder, hands it to MaterialOperations.store and
 * returns it converted to a MaterialRecord. The other operations first load the material by appId
 * and id through ofId, then change or remove it and return the record built from that instance.
 * Remarks and reset treat a snapshotted material as not found.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.MaterialAddRequest;
import io.atwork.serveplatform.api.MaterialDeleteRequest;
import io.atwork.serveplatform.api.MaterialNotFoundException;
import io.atwork.serveplatform.api.MaterialRecord;
import io.atwork.serveplatform.api.MaterialRemarksRequest;
import io.atwork.serveplatform.api.MaterialResetRequest;
import io.atwork.serveplatform.api.MaterialService;
import io.atwork.serveplatform.api.MaterialUnknownException;
import io.atwork.serveplatform.domain.material.Article;
import io.atwork.serveplatform.domain.material.ArticleMaterial;
import io.atwork.serveplatform.domain.material.ArticleMaterialBuilder;
import io.atwork.serveplatform.domain.material.FileMaterialBuilder;
import io.atwork.serveplatform.domain.material.ImageMaterialBuilder;
import io.atwork.serveplatform.domain.material.MapMaterialBuilder;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.material.TextMaterialBuilder;
import io.atwork.serveplatform.domain.material.VideoMaterialBuilder;
import io.atwork.serveplatform.domain.material.VoiceMaterialBuilder;
import io.atwork.serveplatform.spi.MaterialOperations;

import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class MaterialServiceImpl implements MaterialService {

    /**
     * The only route to storage in this class; the constructor requires it to be non-null.
     */
    private MaterialOperations materialOps;

    public MaterialServiceImpl(MaterialOperations materialOps) {
        Assert.notNull(materialOps, "materialOps must not be null.");
        this.materialOps = materialOps;
    }

    @Override
    public MaterialRecord materialAdd(MaterialAddRequest request) {
        Assert.notNull(request, "request must not be null.");
        // A type that matches none of the seven constants raises MaterialUnknownException, so no
        // material is stored.
        switch (request.type()) {
            case MaterialAddRequest.ARTICLE_TYPE: return doAddArticleMaterial(request);
            case MaterialAddRequest.IMAGE_TYPE: return doAddImageMaterial(request);
            case MaterialAddRequest.TEXT_TYPE: return doAddTextMaterial(request);
            case MaterialAddRequest.VOICE_TYPE: return doAddVoiceMaterial(request);
            case MaterialAddRequest.VIDEO_TYPE: return doAddVideoMaterial(request);
            case MaterialAddRequest.FILE_TYPE: return doAddFileMaterial(request);
            case MaterialAddRequest.MAP_TYPE: return doAddMapMaterial(request);
            default: throw new MaterialUnknownException();
        }
    }

    private MaterialRecord doAddMapMaterial(MaterialAddRequest request) {
        Material material = MapMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .bodyType(request.bodyType())
                .bodyString(request.bodyString())
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    private MaterialRecord doAddArticleMaterial(MaterialAddRequest request) {
        // Article ids from the request are not kept: asArticles gives every article a new
        // generated id.
        List<Article> articles = MaterialServiceHelper.asArticles(request.articles());
        Material material = ArticleMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .articles(articles)
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    private MaterialRecord doAddTextMaterial(MaterialAddRequest request) {
        Material material = TextMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .content(request.content())
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    private MaterialRecord doAddVoiceMaterial(MaterialAddRequest request) {
        Material material = VoiceMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .mediaId(request.mediaId())
                .duration(request.duration())
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    private MaterialRecord doAddVideoMaterial(MaterialAddRequest request) {
        Material material = VideoMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .mediaId(request.mediaId())
                .thumbMediaId(request.thumbMediaId())
                .title(request.title())
                .intro(request.intro())
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    private MaterialRecord doAddFileMaterial(MaterialAddRequest request) {
        Material material = FileMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .mediaId(request.mediaId())
                .thumbMediaId(request.thumbMediaId())
                .fileName(request.fileName())
                .fileSize(request.fileSize())
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    private MaterialRecord doAddImageMaterial(MaterialAddRequest request) {
        Material material = ImageMaterialBuilder.newInstance()
                .appId(request.appId())
                .owner(request.owner())
                .mediaId(request.mediaId())
                .thumbMediaId(request.thumbMediaId())
                .thumbHeight(request.thumbHeight())
                .thumbWidth(request.thumbWidth())
                .fileName(request.fileName())
                .fileSize(request.fileSize())
                .createTime(System.currentTimeMillis())
                .build();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    @Override
    public MaterialRecord materialDelete(MaterialDeleteRequest request) {
        Assert.notNull(request, "request must not be null.");

        // Missing materials give a null return here, while materialRemarks and materialReset throw
        // MaterialNotFoundException. Deletion has no snapshotted check, so snapshots can be
        // removed too.
        Optional<Material> materialOpt = materialOps.ofId(request.appId(), request.materialId());
        if (!materialOpt.isPresent()) {
            return null;
        }
        Material material = materialOpt.get();
        materialOps.remove(material);
        // The record is built from the removed instance, so the caller sees what was deleted.
        return MaterialServiceHelper.asMaterialRecord(material);
    }

    @Override
    public MaterialRecord materialRemarks(MaterialRemarksRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<Material> materialOpt = materialOps.ofId(request.appId(), request.materialId());
        if (!materialOpt.isPresent()) {
            throw new MaterialNotFoundException();
        }
        Material material = materialOpt.get();
        // A snapshotted material is reported as not found, the same as a missing one, and its
        // remarks stay unchanged.
        if (material.snapshotted()) {
            throw new MaterialNotFoundException();
        }
        material.remarks(request.remarks());
        materialOps.store(material);

        return MaterialServiceHelper.asMaterialRecord(material);
    }

    @Override
    public MaterialRecord materialReset(MaterialResetRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<Material> materialOpt = materialOps.ofId(request.appId(), request.materialId());
        if (!materialOpt.isPresent()) {
            throw new MaterialNotFoundException();
        }
        Material material = materialOpt.get();
        // Only live article materials can be reset; any other type is also reported as not found,
        // which keeps the cast below from failing.
        if (material.snapshotted() || !isArticleMaterial(material)) {
            throw new MaterialNotFoundException();
        }
        // The whole article list is replaced, and each new article gets a freshly generated id.
        List<Article> articles = MaterialServiceHelper.asArticles(request.articles());
        ((ArticleMaterial) material).articles(articles);
        // Reset calls doModify before storing, whereas materialRemarks stores without it.
        material.doModify();
        materialOps.store(material);
        return MaterialServiceHelper.asMaterialRecord(material);

    }

    private boolean isArticleMaterial(Material material) {
        return material instanceof ArticleMaterial;
    }
}
