/*
 * Loads the two short sound effects into a SoundPool when constructed and plays either one on
 * demand at low volume.
 */
package helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import galrovel.app.toeic600.R;

public class GameSound
{
    private SoundPool msoundpool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

    private int Dung_ID, Sai_ID;

    public GameSound(Context context)
    {
        msoundpool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        // load runs asynchronously, so a play call made before loading finishes may be silent.
        Dung_ID = msoundpool.load(context, R.raw.chucmung, 1);
        Sai_ID = msoundpool.load(context, R.raw.sai, 1);


    }


    public void sound_dung()
    {
        // Plays at 0.1 volume on both channels, priority 0, no loop, normal rate.
        msoundpool.play(Dung_ID, 0.1f, 0.1f, 0, 0, 1f);
    }


    public void sound_sai()
    {
        msoundpool.play(Sai_ID, 0.1f, 0.1f, 0, 0, 1f);
    }


}
