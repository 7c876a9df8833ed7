/*
 * Holds one notification, filled either from server data or from a push payload by initWithPush,
 * and sends the user to the screen its type names. initWithPush reads the payload's "category" and
 * copies the matching ids into type, sender_uuid, redirectid or the chat fields. performAction
 * comes next: while a coach is viewing as a client it asks them to switch back first, and
 * otherwise it calls openNotification. openNotification picks a helper by type, and each helper
 * packs a small model, usually as Gson JSON, into a bundle for the top nav controller or an
 * Intent. Shared state is read from DataManager: the saved active-workout strings, the current
 * user, the view-as-client id and the new-chat flag.
 */
package com.valterel.kahunas.supportingFiles.model

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * All server fields are nullable strings, and status "0" marks a notification as unread.
 * channelCid and userUUID default to empty and are read only by the ChatNew branch.
 */
data class KIONotification (
 var notification_id:String?=null,
 var username:String?=null,
 var message:String?=null,
 var type_uuid:String?=null,
 var status:String?=null,
 var sender_uuid:String?=null,
 var receiver_uuid:String?=null,
 var created_on:String?=null,
 var type:String?=null,
 var redirectid:String?=null,

    var channelCid: String = "",
    var userUUID:String = ""

 ) {

    /** A notification known only by its type, e.g. the one a local workout-log notification carries. */
    constructor(action: String?) : this(type = action)

 /**
  * Tests type against each NotificationType value in order, and only the first match runs. A null
  * type or a value that is not in the list does nothing.
  */
 fun openNotification(activity: AppCompatActivity) {
        if (type == NotificationType.QnA.value){
            openCheckIn(activity, isQnA = true)
        }
        else if(type == NotificationType.CheckIn.value){
            openCheckIn(activity, isQnA = false)
        }
        else if(type == NotificationType.Chat.value){
            openChat(activity)
        }
        else if(type == NotificationType.ChatNew.value){
            openNewChat(activity, this.channelCid, this.userUUID)
        }
        else if(type == NotificationType.DietPlan.value){
            // The plan screen gets a plan with an empty name whose client_uuid is redirectid. For
            // a push, redirectid is the payload's "fid".
            var kiodietplan=
                KIODietPlan(           name = "",

                    client_uuid = redirectid);

            val jsonObject = Gson().toJson(kiodietplan)

            openPlan( jsonObject, Section.DietPlans,activity)
        }
        else if(type == NotificationType.WorkoutPlan.value){
            // Unlike diet and supplement plans, the workout plan screen takes redirectid directly
            // as its plan uuid, with no model wrapped around it.
            openPlanNew(redirectid,activity)
        }
        else if(type == NotificationType.SupplementPlan.value){
            var kiosupplementplan=KIOSupplementPlan(         name = "",
                client_uuid = redirectid);

            val jsonObject = Gson().toJson(kiosupplementplan)

            openPlan(  jsonObject,Section.SupplementPlans,activity)
        }
        else if(type == NotificationType.Broadcast.value){


            // A broadcast has no destination screen. It only shows its text, or an empty message
            // when message is null.
            activity.showAlert(
                message = message?: "",
            )
        }
        else if( type == NotificationType.WorkoutLog.value){}
        else if(type == NotificationType.WorkoutLogNew.value){
            // The label is null when the controller has no current destination, and in that case
            // the code navigates.
            val destinationLabel = Extensions.topNavController(activity).currentDestination?.label

            // If the user is already on either log screen, nothing happens, so the screen they are
            // on is not opened a second time.
            if (destinationLabel == "log_workout_fragment_new"
                || destinationLabel == "complete_workout_fragment_new") {
                // NO need to navigate again, user on correct screen
            } else {
                //Navigate to the log workout screen
                val is_simple_plan=DataManager.shared.getSavedString("active_is_simple_plan")

                // These saved strings go into the bundle unparsed. The receiving fragment has to
                // read them as the strings they were saved as.
                val currentworkoutday_string=DataManager.shared.getSavedString("active_currentworkoutday")

                val currentworkoutplan_string=DataManager.shared.getSavedString("active_currentworkoutplan")
                val workoutPlanNoDaysType = object : TypeToken<WorkoutPlanNoDays>() {}.type
                val workoutDayType = object : TypeToken<WorkoutDay>() {}.type


                // When nothing was saved this is null. A saved value that is not numeric makes
                // toInt throw NumberFormatException.
                val totalDaysSize=DataManager.shared.getSavedString("active_totalDaysSize")?.toInt()
                val dayPosition=DataManager.shared.getSavedString("active_dayPosition")?.toInt()


                var bundle= Bundle()

                // The flag is added only when a value was saved. toBoolean gives true only for
                // "true", ignoring case, so "yes" counts as false.
                if (is_simple_plan != null) {
                    bundle.putBoolean("logsimplepplan",is_simple_plan.toBoolean())
                }
                // putSerializable accepts a null String, so the key is still present when nothing
                // was saved.
                bundle.putSerializable("currentWorkoutPlan",currentworkoutplan_string)
                bundle.putSerializable("currentWorkoutDay",currentworkoutday_string)
                bundle.putBoolean("resumingFromNotification", true)

                // Both positions are added only together. If either one is missing, the fragment
                // gets neither.
                if (totalDaysSize != null && dayPosition!=null){
                    bundle.putInt("totalDaysSize",totalDaysSize)
                    bundle.putInt("dayPosition",dayPosition)

                }
                Extensions.topNavController(activity).navigateTo(
                    R.id.logWorkoutFragmentNew,
                    bundle
                )
            }

        }
        else if( type == NotificationType.DailyHabitsCompleted.value){
            // The sender's uuid fills both uuid and client_uuid, so the habits screen opens for
            // the client who completed them.
            Extensions.topNavController(activity).navigateTo(
                R.id.viewDailyCheckInsFragment,
                bundleOf(
                    Pair("user", Gson().toJson(KIOUser(uuid=sender_uuid, client_uuid=sender_uuid))),
                ))
        }
        else if( type == NotificationType.CardioLogged.value){
            Extensions.topNavController(activity).navigateTo(
                R.id.calendarMainFragment,bundleOf(
                Pair("user", Gson().toJson(KIOUser(uuid=sender_uuid, client_uuid=sender_uuid))),
            ))
        }
    }
    /**
     * The entry point when a notification is tapped. Viewing as a client blocks every type except
     * Chat, and that includes ChatNew. Choosing Switch clears the cached log screen, ends
     * view-as-client and restarts CoachActivity with CLEAR_TOP. It then routes on the same
     * activity it was given.
     */
    fun  performAction(activity: AppCompatActivity) {

        println("TYPE_OF_GET_NOTIFICATION ${type}")

        if (!DataManager.shared.viewAsClientUUID.isNullOrEmpty() && type !=  NotificationType.Chat.value) {

            activity.showAlert(
                "Access Denied!",
                "Please switch back to your coach account",
                positiveButtonTitle = "Switch",
                positiveButtonAction = { _, _ ->

                    LogWorkoutViewModel.clearScreenCache()

                    // switch back
                    DataManager.shared.stopViewAsClient()

                    // navigate back to coach home
                    val i = Intent(activity, CoachActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(i)

                    // go to relevant page from notification
                    this.openNotification(activity)
                },
                neutralButtonTitle = "Close",
                neutralButtonAction = { dialog, which ->
                    dialog.dismiss()
                }
            )

        } else {
            this.openNotification(activity)
        }
    }

    /**
     * The navigation works out which user the check-in belongs to. A client always sends as
     * themselves. Anyone else uses sender_uuid, or receiver_uuid when the sender is null. For
     * example, a coach tapping a push from client A gets senderUUID A, and clientUUID is
     * redirectid, which initWithPush fills from "checkinid".
     */
    fun openCheckIn(activity: AppCompatActivity, isQnA: Boolean) {
        val uuid = if (this@KIONotification.sender_uuid == null) receiver_uuid else this@KIONotification.sender_uuid

        val currentUser = DataManager.shared.currentUser
        val senderUUID = if( currentUser?.isClient()== true) DataManager.shared.currentUser?.uuid else uuid
        var checkIn=KIOCheckIn(  clientUUID = this@KIONotification.redirectid,
            senderUUID = senderUUID);
        val checkinString = Gson().toJson(checkIn)

        Extensions.topNavController(activity).navigateTo(
            R.id.viewCheckInContainerFragment, bundleOf(
                ("checkIn"  to checkinString),
                ("isQnA" to isQnA)
            ))
    }

    /**
     * The chat partner is the sender, or the receiver when there is no sender. Any exception
     * thrown while navigating is printed and swallowed, so a failure leaves the user where they
     * are.
     */
    fun openChat(activity: AppCompatActivity) {
        val uuid = if (sender_uuid == null) {
            receiver_uuid
        } else {
            sender_uuid
        }
        val userName: String = username ?: ""

        try {
            Extensions.topNavController(activity).navigateTo(
                R.id.chatFragment,
                bundleOf(
                    ("user" to Gson().toJson(KIOUser(uuid =uuid, username= java.lang.String.valueOf(userName))))
                )
            )

        }
        catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Reads its parameters, not the fields, though openNotification passes the fields. The
     * connection is started before MessageListActivity opens. An empty cid only logs an error and
     * opens nothing.
     */
    fun openNewChat(activity: AppCompatActivity,channelCid:String, userUUID:String) {
        Log.d("Chat Helper", "opening new chat with channel id: $channelCid")

        if(channelCid.isNotEmpty()) {
            ChatHelper.initConnection()
            //open the channel here
            activity.startActivity(
                MessageListActivity.createIntent(
                    context = activity,
                    cid = channelCid,
                    uuid = userUUID,
                ),
            )
        } else {
            Log.e("Chat Helper", "Channel ID is empty, can't initialise the channel!")
        }
    }

    /**
     * The section tells the shared plan container which kind of plan the JSON in "plan" holds.
     */
    private fun openPlan(planString: String, type: Section, activity: AppCompatActivity) {

        val bundle = Bundle()
        bundle.putSerializable("plansSection", type)
        bundle.putString("plan", planString)
        Extensions.topNavController(activity).navigateTo(
            R.id.viewPlanContainerFragment, bundle)
    }

    /**
     * A null planUUID is still stored under "planuuid".
     */
    private fun openPlanNew(planUUID:String?,activity: AppCompatActivity) {
        val bundle = Bundle()
        bundle.putString("planuuid", planUUID)
        Extensions.topNavController(activity).navigateTo(
            R.id.viewWorkoutPlanFragment, bundle)
    }

    /**
     * True only when status is exactly "0". A null or any other value counts as read.
     */
    val isNotificationUnRead: Boolean
        get() {
        return status == "0"
    }

    companion object {
        /**
         * Turns a push data JSON string into a notification. The category is lowercased before
         * each comparison. For example, {"category":"Diet_Plan","fid":"p1"} gives type DietPlan
         * with redirectid "p1". A missing or unknown category leaves type null, so
         * openNotification later does nothing.
         */
        fun initWithPush(dataString: String):KIONotification{
            val gson = Gson()

            // The unchecked cast assumes every value is a string. Gson's fromJson throws on JSON
            // it cannot parse, and this method does not catch that.
            var dataMap =  gson.fromJson(dataString, Map::class.java) as Map<String, String>
            val notification = KIONotification()

            // Sets type to WorkoutLog. openNotification matches that value with no action.
            if (dataMap.get("category").toString().lowercase() == "workout_log") {
                notification.type = NotificationType.WorkoutLog.value
                notification.sender_uuid = dataMap["userid"]
                notification.redirectid = dataMap["workoutlog"]

            }
            else if (dataMap.get("category").toString().lowercase() == "daily_habits") {
                notification.type = NotificationType.DailyHabitsCompleted.value
                notification.sender_uuid = dataMap["userid"]
            }
            else if (dataMap["category"].toString().lowercase() == "cardio_log") {
                notification.type = NotificationType.CardioLogged.value
                notification.sender_uuid = dataMap["userid"]
            }
            else if (dataMap["category"].toString().lowercase() == "diet_plan") {
                notification.type = NotificationType.DietPlan.value
                notification.redirectid = dataMap["fid"]
            }
            else if (dataMap["category"].toString().lowercase() == "workout_plan") {
                notification.type = NotificationType.WorkoutPlan.value
                notification.redirectid = dataMap["fid"]
            }
            else if (dataMap["category"].toString().lowercase() == "supplement_plan") {
                notification.type = NotificationType.SupplementPlan.value
                notification.redirectid = dataMap["fid"]
            }
            else if (dataMap["category"].toString().lowercase() == "chat") {
                // The flag is read when the push is parsed, so a push parsed under one chat mode
                // stays routed that way. toString keeps channelCid and userUUID non-null Strings.
                if (DataManager.useNewChat) {
                    notification.type = NotificationType.ChatNew.value
                    notification.channelCid = dataMap["channel_id"].toString()
                    notification.userUUID = dataMap["userid"].toString()
                } else {
                    notification.type = NotificationType.Chat.value
                    notification.sender_uuid = dataMap["userid"]
                }
            }
            else if (dataMap["category"].toString().lowercase() == "checkin") {
                notification.type = NotificationType.CheckIn.value
                notification.sender_uuid = dataMap["userid"]
                notification.redirectid = dataMap["checkinid"]
            }
            // Fields that the matched branch does not set keep their null or empty defaults.
            return notification
        }
    }
}
