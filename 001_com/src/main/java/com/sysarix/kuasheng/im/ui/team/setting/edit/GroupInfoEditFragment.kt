/*
 * Edits one attribute of an IM group, chosen by an integer mode from the fragment arguments:
 * avatar, name, remark, QR code or introduction. onCreateView inflates the binding, reads the
 * session id, session type and mode, and wires every clickable view to the single onClick
 * dispatcher. onActivityCreated hands those values to the view model, starts the group info and
 * member fetches, and observes its LiveData; each group info emission goes through
 * bindGroupInfoView to the one bind method that reveals the section for the current mode. Save
 * actions check the network and call view model setters, and any updateGroupInfoBoolean emission
 * finishes the host activity. The QR flow shares mSelectQrCodeIndex between the validPeriod
 * observer and the expiry dialog, and the save and share actions turn the QR layout into a PNG
 * file.
 */
package com.sysarix.kuasheng.im.ui.team.setting.edit

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.AttachmentStore
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.func.album.extend.engine.ImageFileCropEngine
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentTeamInfoEditBinding
import com.sysarix.kuasheng.im.model.GroupCodeBean
import com.sysarix.kuasheng.im.model.GroupCodeGeneralBean
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Description: 修改群信息
 *  [TYPE_HEAD] 修改群头像
 *  [TYPE_NAME] 修改群名称
 *  [TYPE_MARK] 修改群备注
 *  [TYPE_QR_CODE] 修改二维码
 *  [TYPE_INTRODUCE] 修改群介绍
 */
class GroupInfoEditFragment : BaseFragment(), View.OnClickListener {
    /**
     * newInstance attaches no arguments, so the caller must supply them under the keys read in
     * initArgs. With no arguments mType stays -1, and with a missing "extra_type" key it becomes
     * 0; in both cases no mode matches and no edit section is shown.
     */
    companion object {
        fun newInstance(): GroupInfoEditFragment {
            return GroupInfoEditFragment()
        }

        const val TYPE_HEAD: Int = 1 //修改群头像

        const val TYPE_NAME: Int = 2 //修改群名称

        const val TYPE_MARK: Int = 3 //修改群备注

        const val TYPE_QR_CODE: Int = 4 //修改二维码

        const val TYPE_INTRODUCE: Int = 5 //修改群介绍

        /**
         * Caps the introduction text in the etIntroduce watcher; the counter suffix "/200" is
         * written as a literal, so it does not follow this constant if the constant changes.
         */
        const val MAX_INPUT_LENGTH: Int = 200
    }


    /**
     * Scoped to this fragment by viewModels, so the observers, dialogs and click handlers below
     * all share one instance for the fragment's lifetime.
     */
    private val mViewModel: GroupInfoEditViewModel by viewModels<GroupInfoEditViewModel>()


    /**
     * Built on the first avatar click and reused afterwards, so its button listeners are attached
     * only once.
     */
    private var mPicSelectDialog: BottomSheetDialog? = null
    /**
     * Built on the first reset click and reused; its confirm listener reads validPeriod when
     * tapped, not when the dialog is built.
     */
    private var mResetDialog: KyeAlertDialog? = null
    /**
     * Holds -1 until initArgs runs; it selects the section in bindGroupInfoView and whether the
     * upload loading dialog appears.
     */
    private var mType = -1 //修改类型
    /**
     * Group session id from the arguments, passed to every view model call and to the image
     * message built when sharing.
     */
    private var mSessionId = 0L
    private var mSessionType = 0
    /**
     * Index of the current expiry option (0, 1 or 2), set by the validPeriod observer; the expiry
     * dialog uses it to mark the selected row and to detect a real change.
     */
    private var mSelectQrCodeIndex = 0


    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var mBinding: FragmentTeamInfoEditBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initEvents, because initEvents attaches listeners and
        // watchers to its views.
        mBinding = FragmentTeamInfoEditBinding.inflate(inflater, container, false)
        initArgs()
        initEvents()
        return mBinding.root
    }

    //初始化参数
    private fun initArgs() {
        // Missing keys fall back to 0, so a bundle without "extra_type" leaves the mode matching
        // none of the TYPE_ constants.
        val data = arguments
        if (null != data) {
            mSessionId = data.getLong("flag_session_id", 0)
            mSessionType = data.getInt("flag_session_type", 0)
            mType = data.getInt("extra_type", 0)
        }
    }

    /**
     * Every button goes to the same onClick, which dispatches by view id; the text watchers keep
     * the clear icons, the name save button and the introduction counter in step with the text.
     */
    private fun initEvents() {
        mBinding.tvUpdateIcon.setOnClickListener(this)
        mBinding.tvToSave.setOnClickListener(this)
        mBinding.tvToShare.setOnClickListener(this)
        mBinding.tvUpdateExpiry.setOnClickListener(this)
        mBinding.tvResetQrCode.setOnClickListener(this)
        mBinding.tvMarkSure.setOnClickListener(this)
        mBinding.tvNameSure.setOnClickListener(this)
        mBinding.ivClearIntroduce.setOnClickListener(this)
        mBinding.tvMarkAdd.setOnClickListener(this)
        mBinding.ivClearName.setOnClickListener(this)
        mBinding.ivClearMark.setOnClickListener(this)

        mBinding.etTeamName.addTextChangedListener(object : KyeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The name save button is enabled while the field holds at least one character;
                // clearing the field through ivClearName disables it again.
                mBinding.tvNameSure.isEnabled = !(s == null || s.isEmpty())
                CommonHelper.visible(
                    mBinding.ivClearName,
                    !(s == null || s.isEmpty())
                )
                // The cursor is forced to the end after edits made while the field is unfocused;
                // bindGroupName also moves it there after its setText call.
                if (!mBinding.etTeamName.hasFocus()) mBinding.etTeamName.setSelection(s?.length ?: 0)
            }
        })
        mBinding.etTeamMark.addTextChangedListener(object : KyeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                CommonHelper.visible(
                    mBinding.ivClearMark,
                    !(s == null || s.isEmpty())
                )
                // Same cursor rule as the name field, so remark text set from bindGroupMemberRole
                // or tvMarkAdd leaves the caret at the end.
                if (!mBinding.etTeamMark.hasFocus()) mBinding.etTeamMark.setSelection(s?.length ?: 0)

            }
        })

        mBinding.etIntroduce.addTextChangedListener(object : KyeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                CommonHelper.visible(
                    mBinding.ivClearIntroduce,
                    !(s == null || s.isEmpty())
                )
                // setText below runs this watcher again with the shortened text, which then takes
                // the else branch. For example, pasting text that reaches 215 characters cuts it
                // to the first 200, moves the caret to position 200 and shows "200/200".
                if (s != null) {
                    if (s.length > MAX_INPUT_LENGTH) {
                        mBinding.etIntroduce.setText(s.subSequence(0, MAX_INPUT_LENGTH))
                        mBinding.etIntroduce.setSelection(MAX_INPUT_LENGTH)
                        mBinding.tvIntroduceNum.text = MAX_INPUT_LENGTH.toString() + "/200"
                    } else {
                        mBinding.tvIntroduceNum.text = s.length.toString() + "/200"
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model receives the session and mode before the fetches start. The observers are
        // registered after the fetch calls, but LiveData hands its latest value to a newly active
        // observer, so a result that arrives early still gets bound.
        mViewModel.init(mSessionId, mSessionType, mType)
        // Registered here and unregistered in onDestroy, so the listener lives as long as the
        // fragment.
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.getGroupInfo(mSessionId)
        mViewModel.getGroupMember(mSessionId)
        mViewModel.groupInfo.observe(viewLifecycleOwner, Observer {
            bindGroupInfoView(it)
        })
        mViewModel.groupRole.observe(viewLifecycleOwner, Observer {
            bindGroupMemberRole(it)
        })
        // The emitted value is not inspected; any emission closes the host activity.
        mViewModel.updateGroupInfoBoolean.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })

        // The progress dialog is shown only in avatar mode, but a false value dismisses loading in
        // every mode.
        mViewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                if (mType == TYPE_HEAD) {
                    showLoading("正在上传头像")
                }
            } else {
                dismissLoading()
            }
        })

        mViewModel.groupCodeStr.observe(viewLifecycleOwner, Observer {
            updateGroupCode(it)
        })

        mViewModel.validPeriod.observe(viewLifecycleOwner, Observer {
            // Maps the period to a dialog row: 7 gives index 0, 30 gives 1, and anything else,
            // including 0, gives 2.
            mSelectQrCodeIndex = if (it == 7) {
                0
            } else if (it == 30) {
                1
            } else {
                2
            }
        })
    }

    /**
     * 绑定群信息
     */
    private fun bindGroupInfoView(imGroupInfo: ImGroupInfo) {
        // Runs on every groupInfo emission, so the chosen section is re-bound each time. Fields
        // filled here are overwritten with server values, and any mode outside the five constants
        // binds nothing.
        when (mType) {
            TYPE_HEAD -> { //修改群头像
                bindGroupHead(imGroupInfo)
            }

            TYPE_NAME -> { //修改群名称
                bindGroupName(imGroupInfo)
            }
            TYPE_MARK -> { //修改群备注
                bindGroupMark(imGroupInfo)
            }
            TYPE_INTRODUCE -> { //修改群介绍
                bindGroupIntroduce(imGroupInfo)
            }
            TYPE_QR_CODE -> { //修改二维码
                bindGroupQrCode(imGroupInfo)
            }
        }
    }

    /**
     * 绑定群头像
     */
    private fun bindGroupHead(imGroupInfo: ImGroupInfo) {
        CommonHelper.visible(
            mBinding.llTeamIcon,
            true
        )
        // Group type 2 uses the corporate placeholder and all other types use the normal one; the
        // same choice repeats in the name, remark and QR sections.
        val drawableDef = if (imGroupInfo.type == 2)
            R.mipmap.icon_corp_team_kye
        else
            R.mipmap.icon_normal_team_kye

        // The avatar preview uses a 24dp corner; the smaller previews in the other sections use
        // 8dp and 4dp.
        mBinding.ivTeamIcon.loadCorner(
            imGroupInfo.icon ?: "",
            CommonHelper.dp2px(24f),
            drawableDef
        )
    }

    /**
     * 绑定群名称
     */
    private fun bindGroupName(imGroupInfo: ImGroupInfo) {
        // The catch logs any failure while binding the name section, so the fragment stays open
        // even if this binding throws.
        try {
            CommonHelper.visible(
                mBinding.llTeamName,
                true
            )

            val drawableDef = if (imGroupInfo.type == 2)
                R.mipmap.icon_corp_team_kye
            else
                R.mipmap.icon_normal_team_kye

            mBinding.ivNameTeamIcon.loadCorner(
                url = imGroupInfo.icon ?: "",
                corner = CommonHelper.dp2px(8f),
                placeholder = drawableDef
            )

            // setText runs the name watcher; the explicit selection afterwards keeps the caret at
            // the end, since the field may not have focus yet.
            mBinding.etTeamName.setText(imGroupInfo.name)
            mBinding.etTeamName.setSelection(mBinding.etTeamName.length())
            mBinding.etTeamName.isFocusable = true;
            mBinding.etTeamName.isFocusableInTouchMode = true;
            mBinding.etTeamName.requestFocus()

            // The keyboard is requested after a 200 ms delay, once focus has been requested on the
            // field.
            KeyboardUtils.showKeyboardDelayed(mBinding.etTeamName, 200); //强制弹出键盘

        } catch (e: Throwable) {
            e.printStackTrace()
            // The exception is logged here, and its stack trace goes to printStackTrace.
            KyLog.d("bindGroupName $e")
        }
    }


    /**
     * Reveals the remark section and shows the group name as a read-only label. The remark text
     * itself comes from the member record in bindGroupMemberRole, not from the group info.
     */
    private fun bindGroupMark(imGroupInfo: ImGroupInfo) {
        CommonHelper.visible(
            mBinding.llTeamMark,
            true
        )

        val drawableDef = if (imGroupInfo.type == 2)
            R.mipmap.icon_corp_team_kye
        else
            R.mipmap.icon_normal_team_kye

        mBinding.ivMarkTeamIcon.loadCorner(
            url = imGroupInfo.icon ?: "",
            corner = CommonHelper.dp2px(8f),
            placeholder = drawableDef
        )

        mBinding.tvMarkTeamName.text = "群名称：${imGroupInfo.name}"
        mBinding.etTeamMark.isFocusable = true;
        mBinding.etTeamMark.isFocusableInTouchMode = true;
        mBinding.etTeamMark.requestFocus()
        KeyboardUtils.showKeyboardDelayed(mBinding.etTeamMark, 200); //强制弹出键盘
    }

    /**
     * 绑定群介绍
     */
    private fun bindGroupIntroduce(imGroupInfo: ImGroupInfo) {
        CommonHelper.visible(
            mBinding.rlTeamIntroduce,
            true
        )

        // setText runs the introduction watcher, so a stored introduction longer than 200
        // characters is cut and the counter is set straight away.
        mBinding.etIntroduce.setText(imGroupInfo.introduction)
        mBinding.etIntroduce.isFocusable = true;
        mBinding.etIntroduce.isFocusableInTouchMode = true;
        mBinding.etIntroduce.requestFocus()

        KeyboardUtils.showKeyboardDelayed(mBinding.etIntroduce, 200); //强制弹出键盘

    }

    /**
     * 绑定群二维码
     */
    private fun bindGroupQrCode(imGroupInfo: ImGroupInfo) {
        // Starts the QR fetch each time group info arrives; the result comes back through
        // groupCodeStr into updateGroupCode. When offline only a toast appears, but the section is
        // still revealed below.
        if (NetworkUtils.isAvailable(AppGlobals.get())) {
            mViewModel.getGroupQrCodeUrl(mSessionId, false, -1)
        } else {
            ToastUtil.showWarn("网络异常，请稍候再试")
        }
        CommonHelper.visible(
            mBinding.llTeamQrCode,
            true
        )

        val drawableDef = if (imGroupInfo.type == 2)
            R.mipmap.icon_corp_team_kye
        else
            R.mipmap.icon_normal_team_kye

        mBinding.ivQrTeamHead.loadCorner(
            imGroupInfo.icon ?: "",
            CommonHelper.dp2px(4f),
            drawableDef
        )

        mBinding.tvQrTeamName.text = imGroupInfo.name

        // An invite mode of 1 hides the share, save and expiry controls and shows the forbidden
        // marker; any other value shows the controls and hides the marker.
        if (imGroupInfo.beinviteMode == 1) { //已经禁止
            CommonHelper.visible(mBinding.tvToShare, false)
            CommonHelper.visible(mBinding.tvToSave, false)


            CommonHelper.visible(mBinding.tvExpiry, false)
            CommonHelper.visible(mBinding.tvUpdateExpiry, false)

            CommonHelper.visible(mBinding.ivForbidden, true)
        } else {
            CommonHelper.visible(mBinding.tvToShare, true)
            CommonHelper.visible(mBinding.tvToSave, true)

            CommonHelper.visible(mBinding.tvExpiry, true)
            CommonHelper.visible(mBinding.tvUpdateExpiry, true)
            CommonHelper.visible(mBinding.ivForbidden, false)
        }
    }


    /**
     * 绑定我的群角色
     */
    private fun bindGroupMemberRole(imGroupMember: ImGroupMember) {
        // The reset row is visible to the group owner or a manager, or to any user who holds the
        // module-level group-edit permission.
        if (GroupHelper.instance.isOwnerOrManager(imGroupMember) ||
            KyeModulePermissionUtils.hasGroupInfoEditManagerOp()
        ) {
            CommonHelper.visible(
                mBinding.llResetCode,
                true
            )
        } else {
            CommonHelper.visible(
                mBinding.llResetCode,
                false
            )
        }
        // Fills the remark field from the member's own remark. This runs the remark watcher, which
        // updates the clear icon; the caret then goes to the end.
        mBinding.etTeamMark.setText(imGroupMember.remarks)
        mBinding.etTeamMark.setSelection(mBinding.etTeamMark.length())

    }


    /**
     * Empty or null input means the fetch failed. Otherwise the JSON is parsed into GroupCodeBean,
     * and only secretId (empty if data is missing) and qrCodeType are re-serialised into the
     * payload. That payload is encoded into a 150dp square bitmap by the scan service. The period
     * is narrowed before it is stored: 7 and 30 pass through, anything else becomes 0, so the
     * validPeriod observer picks index 0, 1 or 2.
     */
    private fun updateGroupCode(groupCodeStr: String?) {
        if (groupCodeStr.isNullOrEmpty()) {
            ToastUtil.showWarn("获取二维码失败")
        } else {
            val bean: GroupCodeBean = GsonUtils.fromJson(
                groupCodeStr,
                GroupCodeBean::class.java
            )
            val str = GsonUtils.toJson(
                GroupCodeGeneralBean(
                    bean.data?.secretId ?: "",
                    bean.qrCodeType
                )
            )
            val qrBitmap = PluginService.getService(IScanService::class.java).generateCodeBitmap(
                str,
                KyDisplayUtil.dp2px(150f),
                KyDisplayUtil.dp2px(150f)
            )
            mBinding.tvExpiry.text = bean.content.toString()
            mBinding.ivBarCode.setImageBitmap(qrBitmap)

            mViewModel.updateBarCodeExpiry( when (bean.data?.validPeriod) {
                7 -> 7
                30 -> 30
                else -> 0
            })
        }
    }

    //保存群介绍
    fun setGroupIntroduce() {
        // Sends the trimmed introduction for the current session. Unlike the click handlers, this
        // makes no network check before the call.
        mViewModel.setGroupIntroduce(
            mSessionId,
            mBinding.etIntroduce.text.toString().trim()
        )
    }

    /**
     * Every network-dependent action shows a warning toast instead of proceeding when offline. The
     * click is passed to the tracker for every view, including ids not matched below.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvUpdateIcon -> { //修改群头像
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    showPicSelectDialog()
                } else {
                    ToastUtil.showWarn("网络异常，请稍候再试")
                }
            }

            R.id.tvNameSure -> { //设置群名称
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    // The name is trimmed and then passed through replaceBlank before sending,
                    // while the remark below is sent exactly as typed.
                    var content = mBinding.etTeamName.getText().toString().trim()
                    content = StringUtils.replaceBlank(content)
                    mViewModel.setGroupName(mSessionId, content)
                } else {
                    ToastUtil.showWarn("网络异常，请稍候再试")
                }
            }

            R.id.tvMarkSure -> { //设置群名备注
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    val content = mBinding.etTeamMark.getText().toString()
                    mViewModel.setGroupRemarks(mSessionId, content)
                } else {
                    ToastUtil.showWarn("网络异常，请稍候再试")
                }
            }

            R.id.tvMarkAdd -> { //设置群备注
                // Copies the group name into the remark field as a starting value. If group info
                // has not loaded yet, nothing happens.
                val groupInfo = mViewModel.groupInfo.value
                groupInfo?.let {
                    mBinding.etTeamMark.setText(it.name)
                    mBinding.etTeamMark.text?.let {
                        mBinding.etTeamMark.setSelection(it.length)
                    }
                }
            }

            R.id.tvToSave -> { //保存二维码
                // Save and share both require a loaded QR payload; groupCodeStr is the same value
                // that updateGroupCode turned into the bitmap.
                if (mViewModel.groupCodeStr.value.isNullOrEmpty()) {
                    ToastUtil.showWarn(resources.getString(R.string.team_toast_qrcode_not_load))
                } else {
                    saveQrCode()
                }
            }

            R.id.tvToShare -> { //分享二维码
                if (mViewModel.groupCodeStr.value.isNullOrEmpty()) {
                    ToastUtil.showWarn(resources.getString(R.string.team_toast_qrcode_not_load))
                } else {
                    shareQrCode()
                }
            }

            R.id.tvUpdateExpiry -> { //修改二维码有效期
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    showSelectExpiryDialog()
                } else {
                    ToastUtil.showWarn("网络异常，请稍候再试")
                }
            }

            R.id.tvResetQrCode -> { //重置二维码
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    showResetDialog()
                } else {
                    ToastUtil.showWarn("网络异常，请稍候再试")
                }
            }

            R.id.ivClearIntroduce -> { //清除群介绍内容
                // Clearing a field runs its watcher, which hides its clear icon; for the name
                // field it also disables the save button.
                mBinding.etIntroduce.setText("")
            }

            R.id.ivClearName -> { //清除群名称内容
                mBinding.etTeamName.setText("")
            }

            R.id.ivClearMark -> { //清除群名称备注内容
                mBinding.etTeamMark.setText("")
            }
        }
        ClickTracker.trackViewOnClick(p0);

    }


    //----------------------------- 保存 分享 二维码 -----------------------------
    /**
     * 保存二维码到手机相册
     */
    private fun saveQrCode() {
        // Runs after the storage permissions are requested; a denial only shows a toast. Each save
        // writes a new uniquely named PNG into the system image directory, and an empty directory
        // path counts as failure.
        RxPermissionsManager.get({ granted ->
            if (granted) {
                var path = StorageUtil.getSystemImageDirectory(false)
                if (StringUtils.isEmpty(path)) {
                    ToastUtil.showWarn(getString(R.string.team_code_save_fail))
                } else {
                    val file = AttachmentStore.create(path + "/" + getFileName())
                    try {
                        // If the capture fails, nothing is written and the failure toast shows.
                        val bmp = convertViewToBitmap(mBinding.llQrCodeContent)
                            ?: throw IllegalStateException("capture failed")
                        // use closes the stream even when compress throws. PNG is lossless, so the
                        // quality argument of 100 does not change the output.
                        BufferedOutputStream(FileOutputStream(file)).use { os ->
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
                            os.flush()
                        }

                        ToastUtil.showComplete("已保存到手机相册")
                        //通知刷新相册
                        requireActivity().sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://${file!!.absolutePath}")
                            )
                        );

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Deletes any partly written file before showing the failure toast, so a
                        // failed save leaves no empty image behind.
                        file?.delete()
                        ToastUtil.showWarn(getString(R.string.team_code_save_fail))
                    }
                }
            } else {
                ToastUtil.showWarn("没有文件权限")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 分享二维码图片
     */
    private fun shareQrCode() {
        // Writes the QR layout to a PNG the same way saveQrCode does, then wraps it in an image
        // message for the current session and opens the forward screen. The file stays on disk,
        // since the message carries its path.
        RxPermissionsManager.get({ granted ->
            if (granted) {
                var path = StorageUtil.getSystemImageDirectory(false)
                if (StringUtils.isEmpty(path)) {
                    ToastUtil.showWarn(getString(R.string.team_code_share_fail))
                } else {
                    val file = AttachmentStore.create(path + "/" + getFileName())
                    try {
                        BufferedOutputStream(FileOutputStream(file)).use { os ->
                            val bmp = convertViewToBitmap(mBinding.llQrCodeContent)
                            bmp?.compress(Bitmap.CompressFormat.PNG, 100, os)
                            os.flush()
                        }
                        val elem = ImageElem()
                        elem.setFilePath(file!!.absolutePath)
                        // Uses the layout's measured size when it has been laid out; otherwise it
                        // falls back to 240 by 350 dp. For example, a 720 by 1050 pixel layout
                        // gives an element of exactly that size.
                        if (mBinding.llQrCodeContent.width > 0 && mBinding.llQrCodeContent.height > 0) {
                            elem.setWidth(mBinding.llQrCodeContent.width)
                            elem.setHeight(mBinding.llQrCodeContent.height)
                        } else {
                            elem.setWidth(KyDisplayUtil.dp2px(240f))
                            elem.setHeight(KyDisplayUtil.dp2px(350f))
                        }

                        val message = ImSdkManager.createImageMessage(
                            mSessionId,
                            mSessionType,
                            elem
                        )
                        ForwardManager.forwardMessage(
                            requireActivity(),
                            listOf(ImMessage(message))
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showWarn(getString(R.string.team_code_share_fail))
                    }
                }
            } else {
                ToastUtil.showWarn("没有文件权限")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }


    /**
     * Builds the view's drawing cache and copies it with createBitmap, so the result stays valid
     * after the cache is switched off in finally. A view with no size has a null cache;
     * createBitmap then throws, and the method returns null.
     */
    private fun convertViewToBitmap(view: View): Bitmap? {
        return try {
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            var bitmap: Bitmap = Bitmap.createBitmap(view.drawingCache)
            bitmap
        } catch (e: Exception) {
            null
        } finally {
            view.isDrawingCacheEnabled = false
        }
    }

    //----------------------------- Dialog start -----------------------------
    private fun showPicSelectDialog() {
        // The dialog and its three listeners are created only once. Later calls reuse it and show
        // it only if it is not already visible.
        if (null == mPicSelectDialog) {
            mPicSelectDialog = BottomDialogHelper
                .createDialog(
                    requireContext(),
                    R.layout.bottom_sheet_dialog_get_pictrue,
                    com.sysarix.kuasheng.common.ui.R.style.BottomSheet
                )
            mPicSelectDialog?.let {
                val take_pic = it.findViewById<RelativeLayout>(R.id.take_pic)
                val get_pic = it.findViewById<RelativeLayout>(R.id.get_pic)
                val cancel = it.findViewById<RelativeLayout>(R.id.cancel)

                take_pic?.setOnClickListener()
                {
                    mPicSelectDialog?.dismiss()
                    // Only the camera path requests the CAMERA permission; the gallery path below
                    // opens the picker directly.
                    RxPermissionsManager.get({ granted ->
                        if (granted) {
                            PictureSelector.create(activity)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(ImageFileCropEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                        result?.let {
                                            var item: LocalMedia?
                                            for (i in it.indices) {
                                                // Null entries are skipped. Each remaining item's
                                                // cutPath is uploaded for the current session, and
                                                // the upload drives the showLoading and groupInfo
                                                // observers.
                                                item = it[i] ?: continue
                                                item.let {temp ->
                                                    mViewModel.asyncUploadFileWithoutProcess(mSessionId,
                                                        temp.cutPath
                                                    )
                                                }

                                            }
                                        }
                                    }

                                    override fun onCancel() {

                                    }
                                })
                        } else {
                            ToastUtil.showWarn("你拒绝使用相机权限,扫码功能无法继续使用.")
                        }
                    }, Manifest.permission.CAMERA)
                    ClickTracker.trackViewOnClick(it);
                }

                get_pic?.setOnClickListener()
                {
                    mPicSelectDialog?.dismiss()
                    // Single selection with direct return, so choosing one image returns it at
                    // once, after the crop engine, without a confirm step.
                    PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(KyeGlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setCropEngine(ImageFileCropEngine())
                        .isOriginalControl(true)
                        .isDisplayCamera(false)
                        .setSelectionMode(1)
                        .isDirectReturnSingle(true)
                        .setSelectorUIStyle(
                            KyeSelectStyleManager.getNumSelectStyle(
                                requireActivity()
                            )
                        )
                        .setSelectLimitTipsListener(
                            KyeOnSelectLimitTipsListener()
                        )
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>?) {
                                result?.let {
                                    var item: LocalMedia?
                                    for (i in it.indices) {
                                        item = it[i] ?: continue
                                        item.let {temp ->
                                            mViewModel.asyncUploadFileWithoutProcess(mSessionId,
                                                temp.cutPath
                                            )
                                        }
                                    }
                                }

                            }

                            override fun onCancel() {

                            }
                        })
                    ClickTracker.trackViewOnClick(it);
                }

                cancel?.setOnClickListener()
                {
                    mPicSelectDialog?.dismiss()
                    ClickTracker.trackViewOnClick(it);
                }

            }
        }
        mPicSelectDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }


    /**
     * 选择二维码有效期的Dialog
     */
    private fun showSelectExpiryDialog() {
        // Runs only while isActive is true. The content view and dialog are inflated fresh on each
        // call, unlike the picture and reset dialogs.
        if (isActive) {
            val mContentView: View =
                this.layoutInflater.inflate(
                    R.layout.bottom_sheet_dialog_group_code,
                    null
                )

            val mLayout1: RelativeLayout = mContentView.findViewById(R.id.layout1)
            val mLayout2: RelativeLayout = mContentView.findViewById(R.id.layout2)
            val mLayout3: RelativeLayout = mContentView.findViewById(R.id.layout3)
            val mCancel: ImageView = mContentView.findViewById(R.id.cancel)
            val mTitle: TextView = mContentView.findViewById(R.id.tv_title)
            val mBnt1: TextView = mContentView.findViewById(R.id.bnt1)
            val mBnt2: TextView = mContentView.findViewById(R.id.bnt2)
            val mBnt3: TextView = mContentView.findViewById(R.id.bnt3)
            val mBnt1Sel: ImageView = mContentView.findViewById(R.id.bnt1_sel)
            val mBnt2Sel: ImageView = mContentView.findViewById(R.id.bnt2_sel)
            val mBnt3Sel: ImageView = mContentView.findViewById(R.id.bnt3_sel)

            val mSelectDialog = BottomDialogHelper
                .createDialog(
                    requireActivity(), mContentView,
                    com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit
                )
            mTitle.setText("二维码有效期")
            val mExpiryArray: Array<String> = mViewModel.expirySelectList
            val mBntArray: Array<TextView> = arrayOf(mBnt1, mBnt2, mBnt3)
            val mBntSeleArray: Array<ImageView> = arrayOf(mBnt1Sel, mBnt2Sel, mBnt3Sel)
            val mLayoutArray: Array<RelativeLayout> = arrayOf(mLayout1, mLayout2, mLayout3)
            // A mutable holder that the row click lambdas can read and update. It starts at the
            // stored index, while mSelectQrCodeIndex itself changes only through the validPeriod
            // observer.
            val mSelectQrCodeIndexNew = AtomicInteger(mSelectQrCodeIndex)
            for (i in mExpiryArray.indices) {
                // An empty option string hides its row. Each non-empty row gets its label and a
                // click handler, and the row at the stored index shows its check mark.
                if (TextUtils.isEmpty(mExpiryArray[i])) {
                    mLayoutArray[i].visibility = View.GONE
                } else {
                    mBntArray[i].setText(mExpiryArray[i])
                    mLayoutArray[i].visibility = View.VISIBLE
                    if (mSelectQrCodeIndex == i) {
                        mBntSeleArray[i].visibility = View.VISIBLE
                    }
                    val index = i
                    mLayoutArray[i].setOnClickListener { view ->
                        if (mSelectQrCodeIndexNew.get() == index) {
                            mSelectDialog.dismiss()
                            ClickTracker.trackViewOnClick(view);
                            return@setOnClickListener
                        }
                        if ((mSelectQrCodeIndexNew.get() >= 0) && (mSelectQrCodeIndexNew.get() < mBntSeleArray.size)) {
                            mBntSeleArray[mSelectQrCodeIndexNew.get()].visibility = View.GONE
                        }
                        mBntSeleArray[index].visibility = View.VISIBLE
                        mSelectQrCodeIndexNew.set(index)
                        // Only a change from the stored index sends anything. The index maps to
                        // days: 0 gives 7, 1 gives 30, and 2 gives 0. For example, going from the
                        // 7-day row to the second row sends 30 to updateBarCodeExpiry and
                        // resetBarcode, with false as the last argument.
                        if (mSelectQrCodeIndexNew.get() != mSelectQrCodeIndex) { //有改变更新
                            val value = when (mSelectQrCodeIndexNew.get()) {
                                0 -> 7
                                1 -> 30
                                else -> 0
                            }
                            mViewModel.updateBarCodeExpiry(value)
                            mViewModel.resetBarcode(
                                mSessionId,
                                value,
                                false
                            )
                        }
                        mSelectDialog.dismiss()
                        ClickTracker.trackViewOnClick(view)
                    }
                }
            }
            mCancel.setOnClickListener(
                View.OnClickListener { view ->
                    mSelectDialog.dismiss()
                    ClickTracker.trackViewOnClick(view)
                })
            mSelectDialog.show()
        }
    }

    /**
     * 重置二维码
     */
    private fun showResetDialog() {
        // Built once. Confirming reads the current validPeriod (0 if it is unset) and calls
        // resetBarcode with true as the last argument, unlike the false passed from the expiry
        // dialog.
        if (mResetDialog == null) {
            mResetDialog = KyeAlertDialog(requireActivity())
                .setText("重置后，原二维码将全部失效，确定重置？")
                .setLeftBtnTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_03050D))
                .setRightBtnTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_FA5151))
            mResetDialog?.apply {
                setOkListener { view ->
                    mResetDialog?.dismiss()
                    val value: Int =
                        mViewModel.validPeriod.value ?: 0
                    mViewModel.resetBarcode(
                        mSessionId,
                        value,
                        true
                    )
                    ClickTracker.trackViewOnClick(view)
                }
            }
        }
        // The dialog appears only while isActive is true and only if it is not already showing, so
        // repeated taps do not stack it.
        if (isActive) {
            mResetDialog?.apply {
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    //----------------------------- Dialog end -----------------------------

    private fun getFileName(): String {
        // A random UUID gives each saved or shared image its own name, so earlier files are never
        // overwritten.
        return "qr_code_" + UUID.randomUUID().toString() + ".png";
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onActivityCreated so the view model stops receiving
        // group-manager callbacks for this fragment.
        mViewModel.registerOnGroupManagerListener(false)
    }
}
