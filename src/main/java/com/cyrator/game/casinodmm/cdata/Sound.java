/*
 * Wraps ClbSound with a pool of preloaded clips, a play queue for each of 18 channels and a single
 * delayed sound. init must run first: it builds and loads preLoadMax clips and gives each queue a
 * 25-slot row. Indices below preLoadMax play through their pooled clip, and higher indices go to
 * ClbSound's direct playback. One-shot sounds rotate over channels 0–9 for pooled indices and
 * 10–15 for the rest. SoundControl is the per-tick driver: it advances ClbSound, feeds each idle
 * channel its next queued index and counts down the delayed sound.
 */
package com.cyrator.game.casinodmm.cdata;

import com.cyrator.game.casinodmm.lib.ClbSound;
import com.cyrator.game.casinodmm.lib.ClbSoundClip;

public class Sound {
    /**
     * Slot i holds the clip loaded with id i; it is created by init, so every other method that
     * touches it needs init to have run.
     */
    private static ClbSoundClip[] soundPool;
    /**
     * One pending delayed sound: a later SetSoundDelay overwrites it, and delaySnd_time counts the
     * SoundControl ticks left, 0 meaning nothing is pending.
     */
    static int delaySnd_kind;
    static int delaySnd_order;
    static boolean delaySnd_loop;
    static int delaySnd_channel;
    static int delaySnd_time;
    /**
     * Per-channel queues indexed by channel 0–17: bufferSndCnt is the queued count, bufferSndArr
     * the queued indices in play order, bufferSndOrder the level a queued entry plays with.
     */
    private static int[] bufferSndCnt = new int[18];
    private static int[] bufferSndOrder = new int[18];
    private static short[][] bufferSndArr = new short[18][10];
    static int preLoadMax;
    /**
     * Running counters that pick the next rotating channel; they wrap at 10,000,000 so they stay
     * positive.
     */
    static int sndEffCnt;
    static int sndEffLastIndex;
    static int sndVocCnt;
    static int sndVocLastIndex;


    public static void init(int smax) {
        preLoadMax = smax;
        soundPool =  new ClbSoundClip[preLoadMax];
        for(int i = 0; i < preLoadMax; i++){
            soundPool[i] = new ClbSoundClip();
            soundPool[i].index=(short)i;
            soundPool[i].bLoad=0;
            loadSoundClip(i, i);
        }

        int j;
        for(j = 18; j-- != 0; ){
            bufferSndCnt[j] = 0;
            bufferSndOrder[j] = 0;
            // Replaces each 10-slot row with a 25-slot one; SetBufEf_array can write past slot 10
            // when it appends to a queue that already holds entries.
            bufferSndArr[j] = new short[25];
        }
        delaySnd_time = 0;

        sndEffCnt = 0;
        sndEffLastIndex = 0;
        sndVocCnt = 0;
        sndVocLastIndex = 0;
    }

    public static int getSndMaxCnt_Index() {

        return preLoadMax;
    }

    public static int getSndMaxCnt_Clip() {

        return 110;
    }


    public static void delete() {
        releaseSoundClipAll();
        ClbSound.delete();
    }

    public static boolean loadSoundClip(int index, int id) {
        return ClbSound.loadSoundClip(soundPool[index], id);
    }

    public static void releaseSoundClip(int index) {
        // Out-of-range indices are ignored instead of throwing.
        if(index >= 0 && index < preLoadMax)
            ClbSound.releaseSoundClip(soundPool[index]);
    }

    public static void releaseSoundClipRange(int p_start, int p_end) {
        // p_end is inclusive, and indices outside the pool are skipped by releaseSoundClip.
        for (int i=p_start ; i<=p_end ; i++) {
            releaseSoundClip(i);
        }
    }

    public static void releaseSoundClipAll() {
        for(int i = 0; i < preLoadMax; i++)
            releaseSoundClip(i);
    }

    public static void stop(int channel) {
        ClbSound.stop(channel);
    }

    public static void stopAllChannel() {
        for(int i = 18; i-- != 0; ){
            ClbSound.stop(i);
        }
    }

    public static void setMute(boolean mute) {
        ClbSound.setMute(mute);
    }

    public static void setVolume(int volume) {
        ClbSound.setVolume(volume);
    }

    public static void setVolumeBgm(int volume) {
        ClbSound.setVolumeBgm(volume);
    }

    public static int getCurPlayingIndex(int channel) {
        return ClbSound.getCurPlayingIndex(channel);
    }

    public static void playDirect(int index, int level, boolean loop, int channel) {
        // Muted or zero volume skips the call; play and bufferSndplay call ClbSound.playDirect
        // themselves and bypass this check.
        if (ClbSound.getMute()) {return;}
        if(ClbSound.getVolume()<=0){return;}

        ClbSound.playDirect(index, level, loop, channel);
    }

    public static void play(int index, int level, boolean loop, int channel) {
        // Starting a channel directly discards anything queued for it.
        bufferSndCnt[channel] = 0;
        if(index < preLoadMax)
            ClbSound.play(soundPool[index], level, loop,channel);
        else
            ClbSound.playDirect(index, level, loop, channel);
    }

    public static void SetSound(int index, int level, boolean loop, int channel) {
        // A busy channel with a queue keeps playing when the new level is below the queue's
        // recorded level; otherwise the queue is dropped and the new sound takes the channel.
        if(ClbSound.getPlayState(channel) == 1) // is playing
            if(bufferSndCnt[channel] > 0 && level < bufferSndOrder[channel]) return;

        bufferSndCnt[channel] = 0;
        if(index < preLoadMax)
            ClbSound.SetSound(soundPool[index], level, loop, channel);
        else
            ClbSound.SetSoundDirect(index, level, loop, channel);
    }

    public static void SetSoundDelay(int snd_kind, int order, boolean loop, int channel, int delay) {
        delaySnd_kind = snd_kind;
        delaySnd_order = order;
        delaySnd_loop = loop;
        delaySnd_channel = channel;
        // A delay of 0 never fires, since SoundControl only counts down positive values.
        delaySnd_time = delay;
    }

    public static void SetEf(int index) {
        if(index < preLoadMax)
        {
            // Example: sndEffCnt 9 becomes 10, giving channel 0, and the next effect gets channel
            // 1, so a channel is reused only every tenth effect.
            sndEffCnt = ++sndEffCnt % 10000000;
            sndEffLastIndex = sndEffCnt % 10;
            SetSound(index, 0, false, sndEffLastIndex);
        }
        else
        {
            sndVocCnt = ++sndVocCnt % 10000000;
            // sndVocCnt 6 gives channel 10 + 0 = 10, and 7 gives 11.
            sndVocLastIndex = 10 + sndVocCnt % 6;
            SetSound(index, 0, false, sndVocLastIndex);
        }
    }

    public static void SetEf(int index, int order){
        // Here order, not index, picks the channel group: below 10 the channels 0–9, 10 to 15 the
        // channels 10–15, and 16 or more plays nothing.
        if(order < 10){
            sndEffCnt = ++sndEffCnt % 10000000;
            sndEffLastIndex = sndEffCnt % 10;
            SetSound(index, 0, false, sndEffLastIndex);
        }
        else if(order < 16){
            sndVocCnt = ++sndVocCnt % 10000000;
            sndVocLastIndex = 10 + sndVocCnt % 6;
            SetSound(index, 0, false, sndVocLastIndex);
        }
    }

    public static void SetBufEf(int index, int order) {
        // An order outside 0–17 throws ArrayIndexOutOfBoundsException and the call is dropped
        // silently.
        try{
            // Five queued entries still accept a sixth, but with six queued the next append
            // restarts the queue at slot 0.
            if(bufferSndCnt[order] > 5) bufferSndCnt[order] = 0;

            bufferSndArr[order][bufferSndCnt[order]] = (short)index;
            bufferSndCnt[order]++;
            // Queued entries play with level 0.
            bufferSndOrder[order] = 0;
        }catch(Exception e){

        }
    }

    /**
     * Appends the first count entries of rand_ind after the queued ones. A write past the row end
     * throws and is swallowed: earlier slots are already written, but the queue count is left
     * unchanged.
     */
    public static void SetBufEf_array(int[] rand_ind, int count, int order) {
        try {
            if(bufferSndCnt[order] > 5) {
                bufferSndCnt[order] = 0;
            }

            for (int i = 0; i < count; i++) {
                bufferSndArr[order][bufferSndCnt[order] + i] = (short)rand_ind[i];
            }

            bufferSndCnt[order] += count;
            bufferSndOrder[order] = 0;
        } catch(Exception e){}
    }

    public static void SetBufVoice(int index, int mask, int order) {

    }

    public static void SetBufVoice_array(int[] rand_vocal, int count, int mask) {

    }

    /**
     * Plays the head of queue startIndex and shifts the remaining entries down one slot. Pooled
     * heads go through SetEf, which picks its own rotating channel from the recorded order instead
     * of using order; the count is kept across it, since SetSound empties the queue of the channel
     * it lands on.
     */
    public static void bufferSndplay(int startIndex, int order) {
        if(bufferSndCnt[startIndex] <= 0) return;
        int cnt = bufferSndCnt[startIndex];

        // Pooled heads take the rotating-channel path; others play straight on channel order
        // without the mute and volume check of playDirect.
        if(bufferSndArr[startIndex][0] < preLoadMax)
        {
            SetEf(bufferSndArr[startIndex][0], bufferSndOrder[startIndex]);
        }
        else
        {
            ClbSound.playDirect(bufferSndArr[startIndex][0], bufferSndOrder[startIndex], false, order);
        }

        bufferSndCnt[startIndex] = cnt - 1;
        // Shifts the remaining cnt - 1 entries down so slot 0 always holds the next to play.
        if(bufferSndCnt[startIndex] > 0)
            System.arraycopy(bufferSndArr[startIndex], 1, bufferSndArr[startIndex], 0, bufferSndCnt[startIndex]);
    }

    public static void SoundControl() {
        ClbSound.SoundControl();

        int i;
        for(i = 0; i < 18; ++i){
            // Only idle channels (play state 0) take their next entry, one per tick.
            if(bufferSndCnt[i] > 0 && ClbSound.getPlayState(i) == 0){
                bufferSndplay(i,i);
            }
        }

        // Example: a delay of 3 fires on the third call. Channels below 16 go through SetEf, which
        // ignores the stored channel, order and loop; 16 and above play with the stored settings.
        if(delaySnd_time > 0){
            --delaySnd_time;
            if(delaySnd_time == 0){
                if(delaySnd_channel < 16)
                    SetEf(delaySnd_kind);
                else
                    SetSound(delaySnd_kind, delaySnd_order, delaySnd_loop, delaySnd_channel);
            }
        }
    }

    public static int getBufferSndCount(int indexStart) {

        return bufferSndCnt[indexStart];
    }

    public static void setVibration(int vibrationType) {
        ClbSound.setVibration(vibrationType);
    }

    public static void VibrationSet(int time, int level) {
        ClbSound.VibrationSet(time, level);
    }

    public static int getVibration() {

        return ClbSound.getVibration();
    }

    public static float getVolume() {

        return ClbSound.getVolume();
    }

    public static float getVolumeBgm() {

        return ClbSound.getVolumeBgm();
    }

    public static boolean checkEffectSnd() {
        return ClbSound.getVolume() != 0;
    }

    public static boolean checkBgmSnd() {
        return ClbSound.getVolumeBgm() != 0;
    }

    public static boolean checkVoiceSnd() {
        return ClbSound.getVolumeVoice() != 0;
    }

    public static int getLastSoundIndex(int channelIndex) {
        return ClbSound.getLastSoundIndex(channelIndex);
    }


}
