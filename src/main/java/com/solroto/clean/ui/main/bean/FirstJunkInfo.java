/*
 * Mutable bean that describes one junk group for the cleaning code: its folder path, its size in
 * bytes, its sub-entries and several selection flags, all starting as false, zero or null.
 */
package com.solroto.clean.ui.main.bean;

import java.util.List;

/**
 * A junk group: its folder, its size, its sub-entries and how far it is checked.
 */
public class FirstJunkInfo {
    /**
     * True when the whole group is selected; TrashCleanClick sets it before handing the group to
     * CleanUtils.cleanCheckedJunk.
     */
    private boolean allchecked;
    private boolean someShecked;
    private boolean isthreeLevel;
    private boolean carefulIsChecked;
    private boolean uncarefulIsChecked;
    /**
     * Bytes in the group; TrashCleanClick fills it with the recursive sum of the file lengths
     * under the folder.
     */
    private long totalSize;
    private String garbageCatalog;
    /**
     * Stays null until set, because no list is created here, and TrashCleanClick never sets it.
     */
    private List<SecondJunkInfo> subGarbages;

    public boolean isAllchecked() {
        return allchecked;
    }

    public void setAllchecked(boolean allchecked) {
        this.allchecked = allchecked;
    }

    public boolean isSomeShecked() {
        return someShecked;
    }

    public boolean isIsthreeLevel() {
        return isthreeLevel;
    }

    public boolean isCarefulIsChecked() {
        return carefulIsChecked;
    }

    public boolean isUncarefulIsChecked() {
        return uncarefulIsChecked;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public List<SecondJunkInfo> getSubGarbages() {
        return subGarbages;
    }

    public void setSubGarbages(List<SecondJunkInfo> subGarbages) {
        this.subGarbages = subGarbages;
    }
}
