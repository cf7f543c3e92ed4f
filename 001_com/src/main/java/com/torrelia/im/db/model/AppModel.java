/*
 * Holds one app module's record as a row of a DBFlow table in AppDatabase. The record covers the
 * package download URL and its MD5, the local storage path, the unpacked folder and bundle asset
 * name, image URLs, the classification, ordering and flag columns, and a username column. Every
 * field is public and also has a getter/setter pair, so callers may use either form. DBFlow
 * persists each @Column field and skips isLocalVersion. delete is routed through AppDbManager and
 * keyed on moduleId rather than on the row's id.
 */
package com.torrelia.im.db.model;

import com.torrelia.im.db.AppDatabase;
import com.torrelia.im.db.AppDbManager;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@Table(database = AppDatabase.class)
public class AppModel extends BaseModel implements Serializable {


    /**
     * Stays null until the row is first inserted; the database then assigns the next autoincrement
     * value.
     */
    @PrimaryKey(autoincrement = true)
    public Long id;//数据库主键


    @Column
    public String module;//模块名称
    @Column
    public String version;
    @Column
    public String path;//本地存储的路径
    @Column
    public String packageUrl;
    /**
     * Only stored alongside packageUrl; nothing in this class computes or compares it.
     */
    @Column
    public String packageMD5;
    @Column
    public String folderName; //解压后 的文件夹名称
    @Column
    public String bundleAssetName;//资源文件的名称
    /**
     * delete passes this value to AppDbManager, so it must be set for delete to reach this
     * module's record. It is a separate column from moduleKey and from the id primary key.
     */
    @Column
    public String moduleId;//自定义模块Id
    @Column
    public String moduleKey;    //模块唯一标识
    @Column
    public String moduleImgUrl;
    @Column
    public String moduleHomeImgUrl;
    @Column
    public String describes;//功能描述
    @Column
    public String classifyModule;//模块分类
    @Column
    public int localImage;//本地icon
    /**
     * Excluded from the table, so any instance loaded from the database starts with false here. It
     * is not transient, so it is still carried when the object goes through Java serialization.
     */
    @ColumnIgnore  //不保存到数据库
    public boolean isLocalVersion = false;
    @Column
    public int isNewErp;
    @Column
    public String authMenuId;
    @Column
    public String menuId;
    @Column
    public String username;
    /**
     * Unlike the int flag columns, isOpen and isDisplay are text. Callers compare them as strings,
     * and a null here reflects an empty column.
     */
    @Column
    public String isOpen;
    @Column
    public String isDisplay;


    @Column
    public String packageType;
    /**
     * The int flag and ordering columns (isCommon, sort, isTop, isNeedUpdate, and isNewErp above)
     * read 0 when never set, because primitives cannot hold null.
     */
    @Column
    public int isCommon;
    @Column
    public int sort;
    @Column
    public int isTop;
    @Column    //更新标识
    public int isNeedUpdate;

    /**
     * Plain int with no mapping here; the value is stored and returned unchanged.
     */
    @Column
    public int appModuleType;//内置模块的type
    @Column
    public String versionExplain;//版本说明

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getBundleAssetName() {
        return bundleAssetName;
    }

    public void setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
    }

    public int getLocalImage() {
        return localImage;
    }

    public void setLocalImage(int localImage) {
        this.localImage = localImage;
    }

    public String getClassifyModule() {
        return classifyModule;
    }

    public void setClassifyModule(String classifyModule) {
        this.classifyModule = classifyModule;
    }

    public int getAppModuleType() {
        return appModuleType;
    }

    public void setAppModuleType(int appModuleType) {
        this.appModuleType = appModuleType;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(int isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleHomeImgUrl() {
        return moduleHomeImgUrl;
    }

    public void setModuleHomeImgUrl(String moduleHomeImgUrl) {
        this.moduleHomeImgUrl = moduleHomeImgUrl;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleImgUrl() {
        return moduleImgUrl;
    }

    public void setModuleImgUrl(String moduleImgUrl) {
        this.moduleImgUrl = moduleImgUrl;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getPackageMD5() {
        return packageMD5;
    }

    public void setPackageMD5(String packageMD5) {
        this.packageMD5 = packageMD5;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionExplain() {
        return versionExplain;
    }

    public void setVersionExplain(String versionExplain) {
        this.versionExplain = versionExplain;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * This pair and getIsLocalVersion/setIsLocalVersion read and write the same isLocalVersion
     * field, so either naming reaches the same value.
     */
    public boolean isLocalVersion() {
        return isLocalVersion;
    }

    public void setLocalVersion(boolean localVersion) {
        isLocalVersion = localVersion;
    }

    public boolean getIsLocalVersion() {
        return isLocalVersion;
    }

    public void setIsLocalVersion(boolean isLocalVersion) {
        this.isLocalVersion = isLocalVersion;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsNewErp() {
        return isNewErp;
    }

    public void setIsNewErp(int isNewErp) {
        this.isNewErp = isNewErp;
    }

    public String getAuthMenuId() {
        return authMenuId;
    }

    public void setAuthMenuId(String authMenuId) {
        this.authMenuId = authMenuId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * Removes this module's row (DBFlow's BaseModel.delete, which its generated table adapter does).
     */
    public boolean delete() {
        // Hands moduleId, not the id primary key, to AppDbManager.deleteAppModel and returns
        // whatever boolean that call reports. A null moduleId is passed through as is.
        return AppDbManager.getInstance().deleteAppModel(moduleId);
    }
}
