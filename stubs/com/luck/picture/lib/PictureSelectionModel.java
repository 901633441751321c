package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector's request builder (com.luck.picture.lib.PictureSelectionModel),
 * written from the chain the app calls after openGallery(...). The system picker that the
 * stand-in starts has no grid, preview, crop, rotation or preselection to set, so those calls keep
 * nothing; maxSelectNum and selectionMode (2 = several) decide whether several images may be
 * picked, and caps the result.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private int maxSelectNum = 9;
    private boolean multiple = true;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** The stand-in hands back the picked files themselves (see LocalMedia). */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    /** 1: one image; 2: several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        multiple = selectionMode == 2;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    /** Starts the picker; the result comes to the fragment's onActivityResult with this code. */
    public void forResult(int requestCode) {
        int max = multiple ? maxSelectNum : 1;
        PictureSelector.maxSelectNum = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        try {
            selector.fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(selector.fragment.requireContext(), "没有可选择图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
