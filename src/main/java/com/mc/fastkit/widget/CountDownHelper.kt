/*
 * Wraps an Android CountDownTimer and cancels it when the owner's lifecycle reaches onDestroy.
 * Callers chain setOnTick, setOnFinish and configure, then call start. start builds the timer from
 * the values stored at that moment, so configure must come first, or the timer is built with both
 * values zero.
 */
package com.mc.fastkit.widget

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

//直接使用CountDownTimer会导致销毁了fragment,timer还在进行
//这里处理一下生命周期之间的关系把倒计时功能封装起来
class CountDownHelper(lifecycleOwner: LifecycleOwner) {

    private var onTickListener: ((Long) -> Unit)? = null
    private var timer: CountDownTimer? = null
    private var onFinishListener: (() -> Unit)? = null
    private var millisInFuture: Long = 0
    private var countDownInterval: Long = 0

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Only stops the timer; listeners stay referenced by this helper.
                timer?.cancel()
            }
        })
    }

    fun cancel() {
        timer?.cancel()
    }

    fun setOnTick(onTick: (Long) -> Unit): CountDownHelper {
        onTickListener = onTick
        return this
    }

    fun setOnFinish(onFinish: () -> Unit): CountDownHelper {
        onFinishListener = onFinish
        return this
    }
    //开始交给自己进行
    fun configure(millisInFuture: Long, countDownInterval: Long = 1000): CountDownHelper {
        // Stored only; a running timer keeps its old values until start is called again.
        this.millisInFuture = millisInFuture
        this.countDownInterval = countDownInterval
        return this
    }

    fun start() {
        // Cancelling first means calling start twice leaves only one timer ticking.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                // Listeners are read when each callback fires, so setting one after start still
                // takes effect.
                onFinishListener?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTickListener?.invoke(millisUntilFinished)
            }
        }
        timer!!.start()
    }
}
