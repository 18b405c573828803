/*
 * Turns each metadata update pushed by the BtPhoneManager into callbacks on a BtMusicPlayer's
 * listeners. The player's mA2dpMetaData field holds the last snapshot. The first update reports
 * every field, and each later one reports only the fields that differ from that snapshot before
 * replacing it. Any exception during dispatch unregisters this listener from the manager, so no
 * further updates arrive.
 */
package com.beltenor.proxy.bt;

import android.text.TextUtils;

class A2dpMetaDataListener implements BtPhoneManager.OnA2dpMetaDataChangedListener{

	final BtMusicPlayer player;
	
	A2dpMetaDataListener(BtMusicPlayer bp){
		player = bp;
	}
	
	@Override
	public void onMetaDataChanged(A2dpMetaData meta) {
		try{
			// With no snapshot yet (the first update, or any update after destroy), stream,
			// progress and play state are reported unconditionally; repeat and shuffle modes are
			// not reported on this path.
			if(player.mA2dpMetaData == null){
				if (player.mOnPlayStateListener != null) {
					player.mOnPlayStateListener.onStreamChanged(meta.bA2dpAudioStream);
					player.mOnPlayStateListener.onProgress(meta.getPosition(), meta.Time);
					switch (meta.PlayStatus) {
					case BtMusicPlayer.PLAYSTATUS_STOPPED:
						player.mOnPlayStateListener.onStop();
						break;
					case BtMusicPlayer.PLAYSTATUS_PLAYING:
						player.mOnPlayStateListener.onPlay();
						break;
					case BtMusicPlayer.PLAYSTATUS_PAUSED:
						player.mOnPlayStateListener.onPause();
						break;
					default:					
					}
				}

				if (player.mOnMetaDataChangedListener != null) {
					player.mOnMetaDataChangedListener.onChanged(meta);
				}
				
				// Storing the snapshot here is what makes the next update get diffed against it
				// instead of being reported in full again.
				player.mA2dpMetaData = meta;
				return;
			}
			
			
			// When equals reports a match no callback fires, but the snapshot is still replaced
			// below.
			if(!player.mA2dpMetaData.equals(meta)){
				
				
				if (player.mOnPlayStateListener != null) {

					if (player.mA2dpMetaData.bA2dpAudioStream != meta.bA2dpAudioStream) {
						player.mOnPlayStateListener.onStreamChanged(meta.bA2dpAudioStream);
					}

					// Progress fires when either the raw Pos or the duration changes, yet the
					// value reported is getPosition() rather than Pos.
					if (player.mA2dpMetaData.Pos != meta.Pos || player.mA2dpMetaData.Time != meta.Time) {
						player.mOnPlayStateListener.onProgress(meta.getPosition(), meta.Time);
					}
					
					// Only the stopped, playing and paused codes produce a callback; seek, error
					// or any other code updates the snapshot silently.
					if(player.mA2dpMetaData.PlayStatus != meta.PlayStatus){
						switch (meta.PlayStatus) {
						case BtMusicPlayer.PLAYSTATUS_STOPPED:
							player.mOnPlayStateListener.onStop();
							break;
						case BtMusicPlayer.PLAYSTATUS_PLAYING:
							player.mOnPlayStateListener.onPlay();
							break;
						case BtMusicPlayer.PLAYSTATUS_PAUSED:
							player.mOnPlayStateListener.onPause();
							break;
						default:					
						}
					}

					if (player.mA2dpMetaData.repeatMode != meta.repeatMode) {
						player.mOnPlayStateListener.onRepeatModeChanged(meta.repeatMode);						
					}
					
					if (player.mA2dpMetaData.shuffleMode != meta.shuffleMode) {
						player.mOnPlayStateListener.onShuffleModeChanged(meta.shuffleMode);	
					}
				}

				if (player.mOnMetaDataChangedListener != null) {
					// Text fields are compared with TextUtils.equals, so a null title on both
					// sides counts as unchanged.
					if (!TextUtils.equals(player.mA2dpMetaData.Title, meta.Title)
							|| !TextUtils.equals(player.mA2dpMetaData.Artist, meta.Artist)
							|| !TextUtils.equals(player.mA2dpMetaData.Album, meta.Album)
							|| !TextUtils.equals(player.mA2dpMetaData.Genre, meta.Genre)
							|| player.mA2dpMetaData.Track != meta.Track
							|| player.mA2dpMetaData.Total != meta.Total) {

						player.mOnMetaDataChangedListener.onChanged(meta);
					}
				}
				
			}
		
			player.mA2dpMetaData = meta;
			
		}catch(Exception e){
			// An exception leaves the old snapshot in place and stops every later update for this
			// player.
			player.mBtPhoneManager.unregisterOnA2dpMetaDataChangedListener(player.mOnA2dpMetaDataChangedListener);
			e.printStackTrace();
		}		
	}	
}
