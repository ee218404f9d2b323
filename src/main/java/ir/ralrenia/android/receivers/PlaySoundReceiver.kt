/*
 * Plays the bundled bell sound when its broadcast arrives, but only while the ringer is in normal
 * mode. The sound is loaded into a new SoundPool and played from that pool's load-complete
 * callback.
 */
package ir.ralrenia.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import ir.ralrenia.android.R

class PlaySoundReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val audio: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Silent and vibrate modes match no branch, so nothing plays in those modes.
            when (audio.ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> {
                    val mp = SoundPool(5, AudioManager.STREAM_MUSIC,100)
                    val soundId = mp.load(context, R.raw.bell, 1)
                    // SoundPool.load is asynchronous, so play has to wait until loading completes
                    // and this callback runs.
                    mp.setOnLoadCompleteListener { soundPool, sampleId, status ->
                        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val ACTION_PLAY_SOUND = "ir.ralrenia.android.receivers.PLAY_SOUND"
    }
}
