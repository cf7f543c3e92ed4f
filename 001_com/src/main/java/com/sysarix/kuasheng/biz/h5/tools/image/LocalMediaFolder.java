package com.sysarix.kuasheng.biz.h5.tools.image;

import java.util.ArrayList;
import java.util.List;

/** An album folder (the first one holds all pictures) with its pictures, newest first. */
public class LocalMediaFolder {
    private String name;
    private boolean checked;
    private List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
