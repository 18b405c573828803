/*
 * A facade over the BtPhoneManager singleton for Bluetooth music playback. Control calls and
 * getters pass straight through to the manager, while a registered A2dpMetaDataListener relays
 * metadata changes to one play-state listener and one metadata listener. The fields are
 * package-private because that listener reads and updates them directly. Construction registers
 * with the manager, and destroy undoes the registration and clears the listeners and snapshot.
 */
package com.beltenor.proxy.bt;

public class BtMusicPlayer{
	
	private static final String TAG = "BtMusicPlayer";
	private static final boolean DBG = false;
	
	/**
	 * Play-status codes compared against A2dpMetaData.PlayStatus; only the first three trigger
	 * OnPlayStateListener callbacks.
	 */
	final public static int PLAYSTATUS_STOPPED      = 0x00;
	final public static int PLAYSTATUS_PLAYING      = 0x01;
	final public static int PLAYSTATUS_PAUSED       = 0x02;
	final public static int PLAYSTATUS_FWD_SEEK     = 0x03;
	final public static int PLAYSTATUS_REW_SEEK     = 0x04;
	final public static int PLAYSTATUS_ERROR        = 0xFF;
	
	/**
	 * Repeat and shuffle codes both start at 0x01 for off, so 0 matches none of them.
	 */
	final public static int PLAYER_REPEAT_OFF          = 0x01;
	final public static int PLAYER_REPEAT_SINGLE       = 0x02;
	final public static int PLAYER_REPEAT_ALL          = 0x03;
    final public static int PLAYER_REPEAT_GROUP        = 0x04;

	final public static int PLAYER_SHUFFLE_OFF         = 0x01;
	final public static int PLAYER_SHUFFLE_ALL         = 0x02;
    final public static int PLAYER_SHUFFLE_GROUP       = 0x03;
	
	OnPlayStateListener mOnPlayStateListener;
	OnMetaDataChangedListener mOnMetaDataChangedListener;
	BtPhoneManager.OnA2dpMetaDataChangedListener mOnA2dpMetaDataChangedListener;
	/**
	 * The last metadata snapshot seen by the listener; it is null until the first update arrives
	 * and is reset to null by destroy.
	 */
	A2dpMetaData mA2dpMetaData;
	BtPhoneManager mBtPhoneManager;
	
    public BtMusicPlayer(){
    	// The listener is kept in a field so that the same instance can be unregistered later,
    	// both by destroy and by the listener itself after an exception.
    	mOnA2dpMetaDataChangedListener = new A2dpMetaDataListener(this);
    	mBtPhoneManager = BtPhoneManager.getInstance();
    	mBtPhoneManager.registerOnA2dpMetaDataChangedListener(mOnA2dpMetaDataChangedListener);
    }
    
    /**
     * After this the instance gets no more updates, though the control methods and getters still
     * reach the manager.
     */
    public void destroy(){
    	mBtPhoneManager.unregisterOnA2dpMetaDataChangedListener(mOnA2dpMetaDataChangedListener);
    	mOnPlayStateListener = null;
    	mOnMetaDataChangedListener = null;
    	mA2dpMetaData = null;
    }
    
    public String getFriendlyName() {
        return mBtPhoneManager.getFriendlyName();
    }
    
    public String getRemoteDeviceName() {
        BtDevice device = mBtPhoneManager.getConnectedDevice();
        // Returns null when the manager reports no connected device.
        return device == null ? null : device.name;
    }
    
    public boolean isA2dpConnected(){
    	return mBtPhoneManager.isA2dpConnected();
    }
    
    public boolean play(){
    	return mBtPhoneManager.musicPlay();
    }
    
    public boolean pause(){
    	return mBtPhoneManager.musicPause();
    }
    
    public boolean stop(){
    	return mBtPhoneManager.musicStop();
    }
    
    public boolean next(){
    	return mBtPhoneManager.musicNext();
    }
    
    public boolean previous(){
    	return mBtPhoneManager.musicPrev();
    }
    
    public boolean seekTo(int msec){
    	return mBtPhoneManager.musicSeekTo(msec);
    }
    
    public boolean setMute(boolean mute){
    	return mBtPhoneManager.musicSetMute(mute);
    }
    
    /**
     * Returns the manager's current metadata, not the mA2dpMetaData snapshot, so it can be newer
     * than what the listeners were last told.
     */
    public A2dpMetaData getMetaData() {
    	return mBtPhoneManager.getMetaData();
    }
    
    public int getPlayStatus() {
    	// This getter and the ones below query the manager again on every call instead of reading
    	// the stored snapshot.
    	return mBtPhoneManager.getMetaData().PlayStatus;
    }
    
    public boolean isA2dpAudioStreaming() {
    	return mBtPhoneManager.getMetaData().bA2dpAudioStream;
    }
    
    public boolean isSupportRepeat(){
    	return mBtPhoneManager.getMetaData().bSupportRepeat;
    }
    
    public boolean isSupportShuffle(){
    	return mBtPhoneManager.getMetaData().bSupportShuffle;
    }
    
    public String getPlayingAlbum(){
    	return mBtPhoneManager.getMetaData().Album;
    }
    
    public String getPlayingArtist(){
    	return mBtPhoneManager.getMetaData().Artist;
    }
    
    public String getPlayingGenre(){
    	return mBtPhoneManager.getMetaData().Genre;
    }
    
    public String getPlayingTitle(){
    	return mBtPhoneManager.getMetaData().Title;
    }
    
    public int getPlayingTotal(){
    	return mBtPhoneManager.getMetaData().Total;
    }
    
    public int getPlayingTrack(){
    	return mBtPhoneManager.getMetaData().Track;
    }

    public long getPlayingTime(){
    	return mBtPhoneManager.getMetaData().Time;
    }
    
    public long getPlayingPosition(){
    	// Returns the raw Pos, the field the listener diffs on; onProgress receives getPosition()
    	// instead.
    	return mBtPhoneManager.getMetaData().Pos;
    }
    
    
    public int[] getPlayerRepeatModeRange(){
    	return mBtPhoneManager.getPlayerRepeatModeRange();
    }
    
    public int[] getPlayerShuffleModeRange(){
    	return mBtPhoneManager.getPlayerShuffleModeRange();
    }
    
    public boolean setPlayerRepeatMode(int mode){
    	return mBtPhoneManager.setPlayerRepeatMode(mode);
    }
    
    public int getPlayerRepeatMode() {
    	return mBtPhoneManager.getMetaData().repeatMode;
    }
    
    public boolean setPlayerShuffleMode(int mode){
    	return mBtPhoneManager.setPlayerShuffleMode(mode);
    }
    
    public int getPlayerShuffleMode() {
    	return mBtPhoneManager.getMetaData().shuffleMode;
    }
    
    
    
    /**
     * Invoked from A2dpMetaDataListener. The first update calls onStreamChanged, onProgress and at
     * most one state callback, and each later update calls only the methods whose values changed.
     */
    public interface OnPlayStateListener{
    	
    	public void onProgress(long position, long duration);
    	
    	public void onPlay();

    	public void onPause();
    	
    	public void onStop();
    	
    	public void onRepeatModeChanged(int mode);
    	
    	public void onShuffleModeChanged(int mode);
    	
    	public void onStreamChanged(boolean bStreaming);
    }
    
    /**
     * Called on the first update, and afterwards only when title, artist, album, genre, track or
     * total changes; a change in position or play state alone does not call it.
     */
    public interface OnMetaDataChangedListener{
    	public void onChanged(A2dpMetaData meta);
    }
    
	/**
	 * Only one listener is held, so a new one replaces the old. A listener set after the first
	 * update has arrived misses the full initial report and hears only later changes.
	 */
	public void setOnPlayStateListener(OnPlayStateListener listener) {
		mOnPlayStateListener = listener;	
	}
	
	/**
	 * This is also a single slot, and it is subject to the same timing as the play-state listener.
	 */
	public void setOnMetaDataChangedListener(OnMetaDataChangedListener listener){
		mOnMetaDataChangedListener = listener;
	}
	
	
	
}
