/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take the size of the asset image, which must fit the atlas at the given place. */
public class BitmapTextureAtlasTextureRegionFactory {

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
        final int[] size = readSize(pAtlas, pContext, pAssetPath, pX, pY);
        return new TextureRegion(pX, pY, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) {
        final int[] size = readSize(pAtlas, pContext, pAssetPath, pX, pY);
        return new TiledTextureRegion(pX, pY, size[0], size[1], pColumns, pRows);
    }

    /**
     * Only the image's bounds are decoded here, and nothing is added to the atlas, unlike
     * AndEngine, which places the bitmap into the atlas at this position.
     */
    private static int[] readSize(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalStateException("Missing asset " + pAssetPath, e);
        }
        if (options.outWidth <= 0 || pX + options.outWidth > pAtlas.getWidth() || pY + options.outHeight > pAtlas.getHeight()) {
            throw new IllegalArgumentException(pAssetPath + " (" + options.outWidth + "x" + options.outHeight + ") does not fit its atlas");
        }
        return new int[] { options.outWidth, options.outHeight };
    }
}
