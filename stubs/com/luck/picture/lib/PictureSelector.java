package com.luck.picture.lib;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib), written from the app's calls in
 * FeedbackFragment, ReleaseDemandFragment and FillinSupplyFragment:
 * {@code PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())...forResult(188)}
 * starts the system's image picker (ACTION_GET_CONTENT, several images when maxSelectNum > 1) for
 * the fragment's result, and {@code PictureSelector.obtainMultipleResult(data)} in its
 * onActivityResult turns the picked images into LocalMedia whose path is a copy in the app's
 * cache folder (the app uploads files by path), at most maxSelectNum of them. (The callers passed
 * their activity, whose result never reaches the fragment's onActivityResult; they pass the
 * fragment itself now.)
 */
public final class PictureSelector {

    /** The app's context, for reading the picked images in obtainMultipleResult. */
    static Context appContext;
    /** The latest request's maxSelectNum. */
    static int maxSelectNum = Integer.MAX_VALUE;

    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
        appContext = fragment.requireContext().getApplicationContext();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** Only images are picked (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= maxSelectNum) {
                break;
            }
            String path = localPath(uri);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    /** A file path for the picked image: its own for file: URIs, else a copy in the cache folder. */
    private static String localPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        File copy = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
