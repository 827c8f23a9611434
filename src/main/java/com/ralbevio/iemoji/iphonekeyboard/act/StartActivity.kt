/*
 * Runs the launcher screen. It shows ads, offers start and rate buttons, records the screen size,
 * and seeds default keyboard languages and templates into preferences when they are empty. On each
 * resume it checks the storage or media, audio and contacts permissions. If any is missing it
 * shows a non-cancelable dialog; if all are present it later clears a first-run flag. Window focus
 * changes recompute exitPending from the enabled input method list, and pause, stop and destroy
 * use that flag to post a notification asking the user to set the input method. Permission
 * requests go through requestMissingPermissions and are answered in onRequestPermissionsResult.
 */
package com.ralbevio.iemoji.iphonekeyboard.act

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import app.ads.InterstitialAds2
import app.ads.NativeAdConfig
import app.ads.NativeAdManager
import app.ads.NativeBannerAds
import app.ads.NativeBannerConfig
import app.data.AppSettings
import app.ui.AudioPermissionCheck
import app.ui.CameraPermissionCheck
import app.ui.ContactsPermissionCheck
import app.ui.DismissClickListener
import app.ui.ExitDialogClickListener
import app.ui.MediaPermissionCheck
import app.ui.NoClickListener
import app.ui.StartPermissionClickListener
import app.ui.StoragePermissionCheck
import app.ui.VibratePermissionCheck
import com.ralbevio.iemoji.iphonekeyboard.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import org.json.JSONArray
import java.util.ArrayList
import java.util.HashSet

class StartActivity : AppCompatActivity() {

    lateinit var prefs: SharedPreferences
    /**
     * Stays false until the first window focus change, so leaving before that never posts the
     * notification.
     */
    var exitPending: Boolean = false
    lateinit var prefsEditor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        NativeAdManager.showNativeAd(NativeAdConfig(this@StartActivity, this@StartActivity.findViewById<ViewGroup>(R.id.adcontainer)));
        NativeBannerAds.loadFirstBanner(this)
        findViewById<View>(R.id.btnn_startapplication)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                InterstitialAds2.showWithDestination(this@StartActivity, Intent(this@StartActivity, HomeActivity::class.java))
            }
        })

        findViewById<View>(R.id.btnn_rateus)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val context: Context = this@StartActivity

                try {
                    // Tries the store app's market scheme first. If no activity handles it, the
                    // same package page opens through the web URL instead.
                    context.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.packageName)))
                } catch (anfe: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)))
                }
            }
        })

        findViewById<View>(R.id.backpress)!!.visibility= View.GONE
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Pixel size of the default display in its current orientation, kept in shared AppSettings
        // fields.
        AppSettings.screenHeight = displayMetrics.heightPixels
        AppSettings.screenWidth = displayMetrics.widthPixels
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefsEditor = prefs.edit()
        // Seeds only when the in-memory list is empty. It adds three layouts whose numeric suffix
        // matches their position and saves them as a JSON array. Both stored indexes start at 0,
        // the first entry.
        if (AppSettings.selectedLanguages.size <= 0) {
            try {
                AppSettings.selectedLanguages.add("English.0")
                AppSettings.selectedLanguages.add("English(AZERTY).1")
                AppSettings.selectedLanguages.add("English(QWERTZ).2")
                prefsEditor.putString("SelectedLanguages", JSONArray(AppSettings.selectedLanguages).toString())
                prefsEditor.putInt("CurrLang", 0)
                prefsEditor.putInt("SelectLang", 0)
                prefsEditor.commit()
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
        if (AppSettings.templates.size <= 0) {
            try {
                AppSettings.loadTemplates()
                prefsEditor = prefs.edit()
                // Saving through a HashSet drops duplicate templates and their order, so reading
                // the set back may not give the loaded sequence.
                val hashSet = HashSet<String>()
                hashSet.addAll(AppSettings.templates)
                prefsEditor.putStringSet("templates", hashSet)
                prefsEditor.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val sdk = Build.VERSION.SDK_INT
        // Only the first result is checked. After a denial, while camera is still missing, the
        // request is repeated once with code 101. Media images are requested above S_V2, storage at or
        // below it.
        if (grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A denied code 124 request from requestMissingPermissions arrives here. If camera is
            // still missing, it asks for a wider set that adds camera and vibrate.
            if (requestCode != 101 && sdk >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (sdk > Build.VERSION_CODES.S_V2) {
                    requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO, Manifest.permission.VIBRATE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), 101)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.VIBRATE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), 101)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // From here on prefs refers to the private file named prefs, not the default preferences
        // used in onCreate. So firstrun is stored apart from the language and template values.
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Storage read and write together, or media images alone, satisfy the storage part. Audio
        // and both contacts permissions are also required. Camera and vibrate are not part of this
        // test.
        if ((ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            // Handler() binds to the current thread's looper, which is the main thread in
            // onResume. The check runs three seconds later.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // hasAllPermissions returns true when something is missing. So this branch
                    // runs only when every permission it checks is granted, and it writes firstrun
                    // false once.
                    if (!hasAllPermissions()) {
                        if (prefs.getBoolean("firstrun", true)) {
                            prefs.edit().putBoolean("firstrun", false).commit()
                        }
                    }
                }

            }, 3000)
        } else {
            // A new dialog is built on every resume while permissions are missing. Because it is
            // not cancelable, back cannot dismiss it, which leaves only the two buttons.
            val dialogPermission = Dialog(this)
            dialogPermission.window!!.setBackgroundDrawable(ColorDrawable((Color.TRANSPARENT)))
            dialogPermission.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogPermission.setContentView(R.layout.dialog_permission)
            dialogPermission.setCancelable(false)


            val txtNo = dialogPermission.findViewById<View>(R.id.txt_no)!!
            txtNo.setOnClickListener(NoClickListener(this@StartActivity,dialogPermission))
            val txtYes = dialogPermission.findViewById<View>(R.id.txt_yes)!!
            txtYes.setOnClickListener(StartPermissionClickListener(this@StartActivity,dialogPermission))

            dialogPermission.show()

        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val packageName = getApplicationContext().getPackageName()
        val imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Recomputed on both gaining and losing focus. The list's string form is searched for the
        // package name, so any substring match in the input method descriptions counts as enabled.
        val imes = imeManager.getEnabledInputMethodList()
        // True when this app is not among the enabled input methods
        exitPending = !imes.toString().contains(packageName)
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttonanimation)
        super.onWindowFocusChanged(hasFocus)
    }

    fun showInputMethodNotification() {
        // The id input_method must match the channel created below on Android O and later. Older
        // versions ignore channels.
        val builder = NotificationCompat.Builder(this@StartActivity, "input_method")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("input_method", "Input Method", NotificationManager.IMPORTANCE_DEFAULT)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
        val notifyIntent = Intent(applicationContext, StartActivity::class.java)
        notifyIntent.putExtra("fromNotifClick", true)
        // Tapping the notification reopens StartActivity with fromNotifClick set to true.
        val contentIntent: PendingIntent = PendingIntent.getActivity(this@StartActivity, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(contentIntent)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        builder.setContentTitle("Set Input Method")
        builder.setContentText("error setting ralbevio method...")
        builder.setSubText("Tap to set it now.")
        builder.setAutoCancel(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = AppSettings.notificationId
        // The fixed id 0 makes each call replace the previous notification. Posting from pause,
        // stop and destroy in one exit still leaves a single entry, but the 600 ms vibration
        // repeats each time.
        notificationManager.notify(0, builder.build())
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(600)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that are not OK, or that use request code 6, reach super. For example, code
        // 3 with RESULT_OK stops here, while code 3 with RESULT_CANCELED is passed on.
        if (resultCode != Activity.RESULT_OK || requestCode == 6) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back never finishes directly. It opens a bottom-anchored, full-width exit dialog that
        // the back key can dismiss, with a native banner loaded into it.
        val exitDialog = Dialog(this@StartActivity)
        exitDialog.setContentView(R.layout.exit_dialog)
        exitDialog.setCancelable(true)
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable((Color.TRANSPARENT)))
        exitDialog.window!!.setGravity(Gravity.BOTTOM)
        val width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        val height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
        exitDialog.window!!.setLayout(width, height)
        NativeBannerAds.showNativeBanner(NativeBannerConfig(this@StartActivity, exitDialog.findViewById<ViewGroup>(R.id.adsContainer)))
        val no = exitDialog.findViewById<View>(R.id.no)!!
        no.setOnClickListener(DismissClickListener(exitDialog))
        val yes = exitDialog.findViewById<View>(R.id.yes)!!
        yes.setOnClickListener(ExitDialogClickListener(this@StartActivity,exitDialog))
        exitDialog.show()
    }


    override fun onDestroy() {
        // Destroy posts the notification whenever exitPending is set, no matter which app is in
        // front.
        if (exitPending) {
            showInputMethodNotification()
        }
        super.onDestroy()
    }

    override fun onPause() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Fallback used when the process list is empty or unavailable. It contains a space, so it
        // never equals a package name, and with exitPending set the notification is posted.
        var runningAppPackageName = "iPhone KeyBoard"
        try {
            runningAppPackageName = activityManager.runningAppProcesses[0].processName
        } catch (ignored: Exception) {
        }
        // Only the first process returned is compared. When it is not this package and exitPending
        // is set, leaving posts the notification.
        if (runningAppPackageName != applicationContext.packageName) {
            if (exitPending) {
                showInputMethodNotification()
            }
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        val runningAppProcesses = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        if (runningAppProcesses[0].processName != applicationContext.packageName) {
            if (exitPending) {
                showInputMethodNotification()
            }
        }
        super.onStop()
    }

    /**
     * Returns true when the permission is already granted on M or later. Otherwise the permission
     * is queued, and the result is whether a rationale should be shown, so false means not granted
     * and no rationale requested. Below M every permission is queued.
     */
    fun addPermissionIfNeeded(permission: String,
                              permissionsToRequest: ArrayList<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        permissionsToRequest.add(permission)
        return shouldShowRequestPermissionRationale(permission)
    }

    fun requestMissingPermissions() {
        val permissionsMessage = ArrayList<String>()
        val permissionsToRequest = ArrayList<String>()

        if (!addPermissionIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE, permissionsToRequest)) {
            permissionsMessage.add("Read Storage")
        }
        if (!addPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsToRequest)) {
            permissionsMessage.add("Write Storage")
        }
        if (!addPermissionIfNeeded(Manifest.permission.RECORD_AUDIO, permissionsToRequest)) {
            permissionsMessage.add("Record Audio")
        }

        if (!addPermissionIfNeeded(Manifest.permission.READ_CONTACTS, permissionsToRequest)) {
            permissionsMessage.add("Read Contact")
        }
        if (!addPermissionIfNeeded(Manifest.permission.WRITE_CONTACTS, permissionsToRequest)) {
            permissionsMessage.add("Erite Contact")
        }

        // When nothing is missing, no request is made. Results for code 124 arrive in
        // onRequestPermissionsResult, where a denial may start the 101 request.
        if (permissionsToRequest.size <= 0) {
            return
        }
        // permissionsMessage only selects the branch. Both branches send the same array with code
        // 124.
        if (permissionsMessage.size > 0) {
            requestPermissions(permissionsToRequest.toTypedArray(), 124)
        } else {
            this@StartActivity.requestPermissions(permissionsToRequest.toTypedArray(), 124)
        }
    }

    fun hasAllPermissions(): Boolean {
        // Returns true when any listed check is not granted at its SDK level, so it reports a
        // missing permission. Below M every term is false and it returns false. Media counts from
        // S_V2 inclusive, while onRequestPermissionsResult switches to media only above S_V2.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CameraPermissionCheck.check(applicationContext) != PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AudioPermissionCheck.check(applicationContext) != PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && MediaPermissionCheck.check(applicationContext) != PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContactsPermissionCheck.check(applicationContext) != PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && StoragePermissionCheck.check(applicationContext) != PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && VibratePermissionCheck.check(applicationContext) != PackageManager.PERMISSION_GRANTED
    }

}
