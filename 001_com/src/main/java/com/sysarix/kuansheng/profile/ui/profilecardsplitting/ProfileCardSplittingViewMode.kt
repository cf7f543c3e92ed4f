/*
 * Backs a profile card screen. Each public method builds a request object, runs the repository
 * call inside viewModelScope through the shared request helper, and hands the outcome to a
 * dedicated callback object. Base profile data and the update-user result are exposed as LiveData,
 * while most other calls report back through an OnResponseListener supplied by the caller. The
 * calls don't depend on each other and need no particular order. Work still running is cancelled
 * when the ViewModel is cleared, because it runs in viewModelScope.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuansheng.profile.net.req.DesktopMonitorReq
import com.sysarix.kuansheng.profile.net.req.ProfileCardCommonReq
import com.sysarix.kuansheng.profile.net.req.SetOftenReqInfo
import com.sysarix.kuansheng.profile.net.req.SpecialFocusListReq
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuansheng.profile.net.res.DecodeSalaryReq
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardCurrentWork
import com.sysarix.kuansheng.profile.net.res.SalaryInfoReq
import com.sysarix.kuansheng.profile.net.res.SalaryInfoSubReq
import com.sysarix.kuansheng.profile.net.service.ProfileCardApiConst
import com.sysarix.kuansheng.profile.net.service.ProfileCardRepository
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuansheng.profile.ui.UpdateUserInfoComplete
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ProfileCardSplittingViewMode : ViewModel() {

    /**
     * One repository per ViewModel instance; every network call below goes through it.
     */
    private val repository = ProfileCardRepository()

    /**
     * 个人名片的数据
     */
    var _personDataBaseInfo = MutableLiveData<PersonDataBaseInfo>()
    /**
     * Exposes the very same MutableLiveData instance as _personDataBaseInfo, so anything holding
     * either reference can both observe and post values.
     */
    val personDataBaseInfo: MutableLiveData<PersonDataBaseInfo> = _personDataBaseInfo

    /**
     * 当前岗位的数据
     */
    private var _currentWork = MutableLiveData<ProfileCardCurrentWork>()
    /**
     * Same instance as _currentWork, exposed as mutable rather than as read-only LiveData.
     */
    val currentWork: MutableLiveData<ProfileCardCurrentWork> = _currentWork

    /**
     * 更新用户信息成功
     */
    val _isUpdateUserInfoSuccess = MutableLiveData<Boolean>()
    /**
     * Read-only view of _isUpdateUserInfoSuccess; UpdateUserInfoSuccess is given this ViewModel in
     * updateUserInfo.
     */
    val isUpdateUserInfoSuccess: LiveData<Boolean> = _isUpdateUserInfoSuccess


    //对外暴露接口
    fun getProfileCardBaseData(imUserId: Long, teamId: String?) {
        val req = ProfileCardCommonReq(imUserId = imUserId, teamId = teamId)
        // Captured with the monotonic clock before the launch and handed to the callback, so the
        // time measured doesn't shift with wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()

        // The callback receives this ViewModel, which gives it access to the LiveData fields
        // above.
        request(viewModelScope, {
            repository.requestPersonBaseData(req)
        }, GetProfileCardBaseDataRequest(imUserId, this, startTime))
    }

    /**
     * 获取位置
     */
    fun getLocation(imUserId: Long?, listener: OnResponseListener?) {
        // Because toString() is called on a nullable Long, a null imUserId sets openId to the text
        // "null" while imUserId stays null.
        val req = ProfileCardCommonReq().apply {
            openId = imUserId.toString()
            this.imUserId = imUserId
        }
        request(viewModelScope, {
            repository.getLocation(req)
        }, GetLocationRequest(listener))
    }

    fun fetchUserInfo(imUserId: Long?) {
        // The service is looked up on every call, and nothing is returned here; the fetch runs
        // entirely on the IM kit side.
        val imKitService = PluginService.getService(IImKitService::class.java)
        imKitService.fetchUserInfo(imUserId)
    }

    fun updateUserInfo(req:UpdateUserInfoReq){
        // Uses the builder-lambda form of request instead of a single callback object, wiring
        // separate success, failure and completion handlers.
        request(viewModelScope,{
            repository.updateInfo(req)
        }) {
            onSuccess = UpdateUserInfoSuccess(this@ProfileCardSplittingViewMode)
            onFailed = UpdateUserInfoFailure
            onComplete = UpdateUserInfoComplete
        }
    }

    /**
     * 获取最近7天的打卡时间
     * @param employeeNumber：用户Id
     * @param listener：上传后的回调处理
     */
    fun getRecent7DaysClockTime(employeeNumber: String, listener: OnResponseListener?){
        // Initial capacity 8 is set, but only one key is ever put into the map.
        val params = HashMap<String, Any>(8).apply {
            put("employeeNumber", employeeNumber)
        }
        request(viewModelScope, {
            repository.getRecent7DaysClockTime(params)
        },GetRecent7DaysClockTimeRequest(listener))
    }

    /**
     * @param employeeId:用户ID
     * @param listener：上传后的回调处理
     */
    fun getSalaryInfo(employeeId: Long, listener: OnResponseListener?){
        // The salary request wraps this sub-request, which carries the employee id and a fixed key
        // set here.
        val subReq = SalaryInfoSubReq(
            employeeId = employeeId,
            secretKey = "YOUR_BUSINESS_CODE")
        val salaryInfoReq = SalaryInfoReq(subReq)
        request(viewModelScope, {
            repository.getSalaryInfo(salaryInfoReq)
        },GetSalaryInfoRequest(listener))
    }

    /**
     * @param employeeNumber:员工ID
     * @param mask
     * @param listener：上传后的回调处理
     */
    fun getFuLiInfoDecodeValue(employeeNumber: String?, mask:String?, listener: OnResponseListener?){
        // fieldName and the two labels are fixed, so this method always decodes the same salary
        // field; only the masked content and the employee number vary.
        val req = DecodeSalaryReq().apply {
            fieldName = "ynSalaryAll"
            fieldContent = mask
            dataId = employeeNumber
            fieldNameStr = "应发工资"
            buttonName = "应发工资查询"
        }
        request(viewModelScope,{
            repository.getXinZiInfoDecode(req)
        }, GetFuLiInfoDecodeValueRequest(listener))
    }

    /**
     * 关注的名片中，移除特别关注列表
     * @param employeeNumbers :员工ID数组
     * @param listener    :上传后的回调处理
     */
    fun deleteSpecialFocusMembers(employeeNumbers: List<String>?, listener: OnResponseListener?){
        // Adding and removing share this request type; only the repository method called differs.
        val req = SpecialFocusListReq().apply {
            this.employeeNumbers = employeeNumbers
        }
        request(viewModelScope,{
            repository.deleteSpecialFocusMembers(req)
        }, DeleteSpecialFocusMembersRequest(listener))
    }

    /**
     * 关注的名片中，添加特别关注列表
     * @param employeeNumbers:员工ID数组
     * @param listener: 上传后的回调处理
     */
    fun addSpecialFocusMembers(employeeNumbers: List<String>?, listener: OnResponseListener?){
        val req = SpecialFocusListReq().apply {
            this.employeeNumbers = employeeNumbers
        }
        request(viewModelScope,{
            repository.addSpecialFocusMembers(req)
        }, AddSpecialFocusMembersRequest(listener))
    }

    /**
     * 删除好友
     * @param employeeNumber
     * @param listener：上传后的回调处理
     */
    fun delFriend(employeeNumber:String?, listener: OnResponseListener?){
        // Only employeeNumber is set; the other request fields keep their defaults.
        val req = ProfileCardCommonReq().apply {
            this.employeeNumber = employeeNumber
        }
        request(viewModelScope,{
            repository.delFriend(req)
        },DelFriendRequest(listener))
    }

    /**
     * 修改常用联系人的状态
     * @param employeeNumbers：员工ID数组
     * @param reqType           :请求类型，1：add  2：移除
     */
    fun modifyFrequentContactStatus(employeeNumbers: List<String>?, reqType:Int?, listener: OnResponseListener?){
        // Only reqType 1 (add) and 2 (remove) choose an endpoint; null or any other value leaves
        // requestApi at its initial value, and the request is still sent with it.
        var requestApi = ""
        reqType?.let { type ->
            when(type){
                1 -> requestApi = ProfileCardApiConst.addFrequentContact
                2 -> requestApi = ProfileCardApiConst.deleteFrequentContact
            }
        }
        val info = SetOftenReqInfo().apply {
            this.employeeNumbers = employeeNumbers
        }
        // reqType is also passed to the callback, so it can tell an add from a removal.
        request(viewModelScope,{
            repository.modifyFrequentContactStatus(info, requestApi)
        }, ModifyFrequentContactStatusRequest(listener,reqType))
    }

    /**
     * 获取电脑监控的URL
     * @param employeeNumber
     * @param listener：上传后的回调处理
     */
    fun getDesktopMonitorUrl(employeeNumber: String?, listener: OnResponseListener?){
        val req = DesktopMonitorReq().apply {
            // The monitor type is fixed to "screen"; the caller only picks the employee.
            type = "screen"
            this.employeeCode = employeeNumber
        }
        request(viewModelScope,{
            repository.getDesktopMonitorUrl(req)
        }, GetDesktopMonitorUrlRequest(listener))

    }

    fun setGlobalMute(imUserId:Long,operateMute:Boolean,listener: OnResponseListener?){
        request(viewModelScope,{
            // The single user id is wrapped in a one-element LongArray, and the flag is sent as 1
            // for mute, 0 for unmute.
            val longArray = longArrayOf(imUserId)
            repository.setGlobalMute(longArray,if(operateMute) 1 else 0)
        },SetGlobalMuteRequest(listener))
    }

}
