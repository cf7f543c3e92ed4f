/*
 * A Room entity for one downloaded version of a web app, stored in webapp_version with one row per
 * app id and version string. Besides the paths and sizes of the unpacked folder and the zip, each
 * row carries two int flags, inUseVersion and newDownloadVersion. The DAO resets these flags per
 * app and checks that both are zero before deleting a row. The constructor fills only the key and
 * the download time; the rest is set afterwards through fields or setters.
 */
package com.sysarix.kuasheng.biz.h5.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.ky.android.photo.util.FileUtils;

import java.io.Serializable;

/**
 * Because of the composite key, saving an item whose appId and versionNumber both equal an
 * existing row's replaces that row under the DAO's REPLACE strategy, rather than adding a second
 * one.
 */
@Entity(tableName = WorkAppVersionItem.TABLE_NAME,primaryKeys = {"appId","versionNumber"})
public class WorkAppVersionItem  implements Serializable {


    public static final String TABLE_NAME="webapp_version";


    /**
     * 应用id
     */
    public int appId;

    /**
     * 应用版本号
     */
    @NonNull
    public String versionNumber;



    /**
     * 应用文件夹路径
     */

    public  String folderPath;


    /**
     * 应用文件夹大小
     */
    public long  folderSize;



    /**
     * zipPATH
     */
    public  String zipPath;


    /**
     * zip文件大小
     */
    public long  zipSize;



    //下载应用的时间
    public  long downloadTime;

    /**
     * 是否为该应用正在使用的版本
     */
    public  int  inUseVersion;

    /**
     * 是否是新下载的版本
     */

    public  int  newDownloadVersion;



    // Stamps downloadTime with System.currentTimeMillis(), in milliseconds since the epoch. The
    // other numeric fields start at 0 and the paths at null.
    public WorkAppVersionItem(int appId, @NonNull String versionNumber) {
        this.appId = appId;
        this.versionNumber = versionNumber;
        setDownloadTime(System.currentTimeMillis());

    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    @NonNull
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(@NonNull String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public long getFolderSize() {
        return folderSize;
    }

    public void setFolderSize(long folderSize) {
        this.folderSize = folderSize;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public long getZipSize() {
        return zipSize;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getInUseVersion() {
        return inUseVersion;
    }

    public void setInUseVersion(int inUseVersion) {
        this.inUseVersion = inUseVersion;
    }

    public int getNewDownloadVersion() {
        return newDownloadVersion;
    }

    public void setNewDownloadVersion(int newDownloadVersion) {
        this.newDownloadVersion = newDownloadVersion;
    }


    // Prints only part of the state: the zip path and zip size are left out, and folderSize is
    // shown through FileUtils.formatFileSize.
    @Override
    public String toString() {
        return "WorkAppVersionItem{" +
                "appId=" + appId +
                ", versionNumber='" + versionNumber +
                ", folderSize=" + FileUtils.formatFileSize(folderSize) +
                ", inUseVersion=" + inUseVersion +
                ", newDownloadVersion=" + newDownloadVersion +
                ", downloadTime=" + downloadTime +
                ", folderPath='" + folderPath +
                '}';
    }
}
