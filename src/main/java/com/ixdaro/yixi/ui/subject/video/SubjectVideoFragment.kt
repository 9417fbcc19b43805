/*
 * Plays one subject video, chosen by a guid from the navigation arguments. The view model loads
 * the video and the observer hands its url, title and cover to the Jzvd player, then starts it.
 * The lifecycle methods share the player's static state. onResume registers Jzvd's auto-fullscreen
 * listener on the accelerometer and resumes playback. onPause unregisters that listener, clears
 * saved progress, and then releases, keeps or pauses the current player. Both sensor fields are
 * lateinit, so onViewCreatedInit must set them before onResume or onPause runs.
 */
package com.ixdaro.yixi.ui.subject.video

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.fragment.app.viewModels
import base.BackPressedCallback
import app.ui.fragment.HiltBaseFragment
import com.ixdaro.yixi.R
import app.databinding.SubjectVideoDetailBaseBinding
import app.image.BackPressedHelper
import navargs.SubjectVideoFragmentArgs
import androidx.navigation.fragment.NavHostFragment
import image.ImageLoader
import cn.jzvd.Jzvd

class SubjectVideoFragment : HiltBaseFragment<SubjectVideoDetailBaseBinding>() {

    val viewModel by viewModels<SubjectVideoViewModel>()
    /**
     * This same instance is registered in onResume and unregistered in onPause, so it must not be
     * replaced between the two calls.
     */
    lateinit var mSensorEventListener: Jzvd.JZAutoFullscreenListener
    lateinit var mSensorManager: SensorManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject_video
    }

    override fun onViewCreatedInit() {
        BackPressedHelper.addCallback(this, false, BackPressedCallback(this))
        // 初始化 mSensorManager
        mSensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 初始化 mSensorEventListener
        mSensorEventListener = Jzvd.JZAutoFullscreenListener()
        // With no arguments, no load is started here.
        arguments?.let {
            SubjectVideoFragmentArgs.fromBundle(it).let { args ->
                val guid = args.guid
                viewModel.initVideoData(guid)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nullable because a device may have no accelerometer.
        val accelerometerSensor: Sensor? =
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mSensorManager.registerListener(
            mSensorEventListener,
            accelerometerSensor,
            SensorManager.SENSOR_DELAY_NORMAL,
        )
        // Resumes from the state that onPause's else branch stored in ON_PLAY_PAUSE_TMP_STATE.
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        // 注销传感器监听
        mSensorManager.unregisterListener(mSensorEventListener)
        // 移除播放进度
        val sp = context!!.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE)
        sp.edit().clear().apply()
        // 获取当前的 JZVD 播放器
        val player = Jzvd.CURRENT_JZVD ?: return
        // 判断 JZVD 播放器状态
        when (player.state) {
            // 这些状态下直接释放全部播放器
            Jzvd.STATE_NORMAL, Jzvd.STATE_AUTO_COMPLETE, Jzvd.STATE_ERROR -> {
                Jzvd.releaseAllVideos()
            }
            // While preparing, the player is kept as current rather than released or paused.
            Jzvd.STATE_PREPARING -> {
                Jzvd.setCurrentJzvd(player)
                Jzvd.CURRENT_JZVD.state = Jzvd.STATE_PREPARING
            }
            else -> {
                // Any other state is saved in ON_PLAY_PAUSE_TMP_STATE and has its progress stored
                // before pausing.
                // 记录暂停前的状态
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = player.state
                // 保存播放进度
                player.onStatePause()
                // 播放暂停
                Jzvd.CURRENT_JZVD.mediaInterface.pause()
            }
        }
    }

    override fun initBackClick() {
        binding.appBar.setBackClickListener {
            // Pops back to the previous navigation destination.
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun initObservers() {
        binding.setViewModel(viewModel)
        viewModel.videoData.observe(this) { video ->
            // The player gets the video's url and title, and its poster the cover.
            video ?: return@observe
            // Each new video sets up the player again and starts it at once.
            binding.videoView.setUp(video.videoUrl, video.title)
            binding.videoView.startVideo()
            ImageLoader.load(binding.videoView.posterImageView, video.coverUrl)
        }
    }
}
