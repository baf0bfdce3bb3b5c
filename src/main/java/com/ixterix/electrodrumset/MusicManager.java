/*
 * Loads a fixed set of raw audio resources into two Android SoundPools once, and gives each sound
 * a method that starts it. getInstance or initInstance creates the shared instance on first use.
 * The constructor loads every clip and stores the returned sound IDs in final fields. Each play
 * method then hands its ID back to the pool it was loaded into. Drum and effect clips share a pool
 * allowing 15 overlapping streams, while the three songs use a separate one-stream pool.
 */
package com.ixterix.electrodrumset;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class MusicManager
{
	// Singleton class

	public static MusicManager musicManager;


	/**
	 * Context given to the constructor, used only as the source for SoundPool.load; the instance
	 * keeps it for as long as the instance lives.
	 */
	Context mcontext;

	/**
	 * Creates the shared instance only when none exists; a later call with another context is
	 * ignored, and the existing pools and IDs stay in place.
	 */
	public static void initInstance(Context context)
	{
		if (musicManager == null)
		{
			musicManager = new MusicManager(context);
		}
	}

	// Constructor
	public MusicManager(Context context)
	{
		// The field initializers for spool and spool1 have already run by this point, because Java
		// runs instance initializers before the constructor body wherever the fields are written.
		// So both pools exist for the loads below.
		mcontext = context;
		
		// Each load queues a resource for asynchronous decoding and returns its sound ID at once;
		// the trailing 1 is the load priority. A play call made before decoding finishes may
		// produce no sound.
		aaauuooo = spool.load(this.mcontext, R.raw.aaauuooo, 1);
		drum00 = spool.load(this.mcontext, R.raw.drum00, 1);
		drum01 = spool.load(this.mcontext, R.raw.drum01, 1);
		bhuryuo = spool.load(this.mcontext, R.raw.bhuryuo, 1);
		drum02 = spool.load(this.mcontext, R.raw.drum02, 1);
		error = spool.load(this.mcontext, R.raw.error, 1);
		fuppp = spool.load(this.mcontext, R.raw.fuppp, 1);
		game_gun = spool.load(this.mcontext, R.raw.game_gun, 1);
		drum03 = spool.load(this.mcontext, R.raw.drum03, 1);
		khanjrilong = spool.load(this.mcontext, R.raw.khanjrilong, 1);
		drum04 = spool.load(this.mcontext, R.raw.drum04, 1);
		drum05 = spool.load(this.mcontext, R.raw.drum05, 1);
		drum06 = spool.load(this.mcontext, R.raw.drum06, 1);
		drum07 = spool.load(this.mcontext, R.raw.drum07, 1);
		drum08 = spool.load(this.mcontext, R.raw.drum08, 1);
		drum09 = spool.load(this.mcontext, R.raw.drum09, 1);
		track31 = spool.load(this.mcontext, R.raw.track31, 1);
		track32 = spool.load(this.mcontext, R.raw.track32, 1);
		track33 = spool.load(this.mcontext, R.raw.track33, 1);
		track34 = spool.load(this.mcontext, R.raw.track34, 1);
		track35 = spool.load(this.mcontext, R.raw.track35, 1);
		track36 = spool.load(this.mcontext, R.raw.track36, 1);
		track37 = spool.load(this.mcontext, R.raw.track37, 1);
		track38 = spool.load(this.mcontext, R.raw.track38, 1);
		bdrum = spool.load(this.mcontext, R.raw.bdrum, 1);
		clap = spool.load(this.mcontext, R.raw.clap, 1);
		cow_bell = spool.load(this.mcontext, R.raw.cow_bell, 1);
		crash = spool.load(this.mcontext, R.raw.crash, 1);
		hhclose2 = spool.load(this.mcontext, R.raw.hhclose2, 1);
		hhopen1 = spool.load(this.mcontext, R.raw.hhopen1, 1);
		ocabasa = spool.load(this.mcontext, R.raw.ocabasa, 1);
		rassel = spool.load(this.mcontext, R.raw.rassel, 1);
		ride = spool.load(this.mcontext, R.raw.ride, 1);
		rimshot1 = spool.load(this.mcontext, R.raw.rimshot1, 1);
		rimshot2 = spool.load(this.mcontext, R.raw.rimshot2, 1);
		snare2 = spool.load(this.mcontext, R.raw.snare2, 1);
		tomhi5 = spool.load(this.mcontext, R.raw.tomhi5, 1);
		tomlow5 = spool.load(this.mcontext, R.raw.tomlow5, 1);
		tommid5 = spool.load(this.mcontext, R.raw.tommid5, 1);
		
		// Songs go into spool1 rather than spool, so their IDs are only meaningful to spool1, and
		// the music methods must keep using that pool; an ID from one SoundPool does not name the
		// same sound in another.
		music1 = spool1.load(this.mcontext, R.raw.song1, 1);
		music2 = spool1.load(this.mcontext, R.raw.music2, 1);
		music3 = spool1.load(this.mcontext, R.raw.song3, 1);

	}

	/**
	 * Returns the shared instance, creating it with the given context on the first call; after
	 * that the argument is not used.
	 */
	public static MusicManager getInstance(Context context)
	{
		if (musicManager == null)
		{
			initInstance(context);
		}

		return musicManager;
	}

	/**
	 * Up to 15 streams from this pool can sound at once, letting rapid pad hits overlap; when a
	 * 16th starts, SoundPool stops one of the playing streams to make room. STREAM_MUSIC ties
	 * loudness to the media volume, and the last argument is the sample-rate-converter quality.
	 */
	public SoundPool spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 1);

	/**
	 * Limited to one stream, so starting another song through this pool while one is playing makes
	 * SoundPool stop a stream to stay within the limit.
	 */
	public SoundPool spool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
	
	/**
	 * Each of these finals holds a sound ID returned by load in the constructor; every constructor
	 * must assign all of them, or the class will not compile.
	 */
	private final int aaauuooo;
	
	
	private final int drum00;
	
	
	private final int drum01;
	
	
	private final int bhuryuo;
	
	
	private final int drum02;

	private final int error;
	

	private final int fuppp;
	

	private final int game_gun;
	
	
	private final int drum03;
	
	
	private final int khanjrilong;
	

	private final int drum04;
	
	
	private final int drum05;
	
	
	private final int drum06;
	
	
	private final int drum07;
	
	
	private final int drum08;
	
	
	private final int drum09;
	
	
	private final int track31;
	
	
	private final int track32;
	
	private final int track33;
	
	
	private final int track34;
	
	private final int track35;
	
	
	private final int track36;
	
	private final int track37;
	
	private final int track38;
	

	private final int bdrum;
	

	private final int clap;
	

	private final int cow_bell;
	

	private final int crash;

	private final int hhclose2;
	

	private final int hhopen1;
	

	private final int ocabasa;
	

	private final int rassel;
	

	private final int ride;
	

	private final int rimshot1;
	

	private final int rimshot2;
	

	private final int snare2;
	

	private final int tomhi5;

	private final int tomlow5;
	

	private final int tommid5;
	
	/**
	 * The three song IDs from here down come from spool1; the IDs above them come from spool.
	 */
	private final int music1;
	
	private final int music2;
	
	private final int music3;

	public void bdrum()
	{
		// Plays at full left and right volume, priority 0, no looping (loop 0) and normal speed
		// (rate 1). The returned stream ID is discarded, so this class cannot stop or adjust the
		// sound afterwards. Any exception is printed rather than passed to the caller.
		try{spool.play(bdrum, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void clap()
	{
		try{spool.play(clap, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}

	public void cow_bell()
	{
		try{spool.play(cow_bell, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}

	public void crash()
	{
		try{spool.play(crash, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void hhclose2()
	{
		try{spool.play(hhclose2, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void hhopen1()
	{
		try{spool.play(hhopen1, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void ocabasa()
	{
		try{spool.play(ocabasa, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void rassel()
	{
		try{spool.play(rassel, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void ride()
	{
		try{spool.play(ride, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void rimshot1()
	{
		try{spool.play(rimshot1, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void rimshot2()
	{
		try{spool.play(rimshot2, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void snare2()
	{
		try{spool.play(snare2, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void tomhi5()
	{
		try{spool.play(tomhi5, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void tomlow5()
	{
		try{spool.play(tomlow5, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	public void tommid5()
	{
		try{spool.play(tommid5, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}	}
	
	
	/**
	 * The track and effect methods from here on work like the drum pads above, each playing its
	 * own ID once through spool with the same arguments.
	 */
	public void track31()
	{
		try{spool.play(track31, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track32()
	{
		try{spool.play(track32, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track33()
	{
		try{spool.play(track33, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track34()
	{
		try{spool.play(track34, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track35()
	{
		try{spool.play(track35, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track36()
	{
		try{spool.play(track36, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track37()
	{
		try{spool.play(track37, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void track38()
	{
		try{spool.play(track38, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicaaauuooo()
	{
		try{spool.play(aaauuooo, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum00()
	{
		try{spool.play(drum00, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum01()
	{
		try{spool.play(drum01, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicbhuryuo()
	{
		try{spool.play(bhuryuo, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum02()
	{
		try{spool.play(drum02, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicerror()
	{
		try{spool.play(error, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicfuppp()
	{
		try{spool.play(fuppp, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicgame_gun()
	{
		try{spool.play(game_gun, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum03()
	{
		try{spool.play(drum03, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum04()
	{
		try{spool.play(drum04, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum05()
	{
		try{spool.play(drum05, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum06()
	{
		try{spool.play(drum06, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum07()
	{
		try{spool.play(drum07, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum08()
	{
		try{spool.play(drum08, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musicdrum09()
	{
		try{spool.play(drum09, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void musickhanjrilong()
	{
		try{spool.play(khanjrilong, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * Unlike the methods above, the song methods play through spool1, matching the pool their IDs
	 * were loaded into.
	 */
	public void music1()
	{
		try{spool1.play(music1, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void music2()
	{
		try{spool1.play(music2, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	
	public void music3()
	{
		try{spool1.play(music3, 1, 1, 0, 0, 1);}catch(Exception e){e.printStackTrace();}
	}
	
	public void release()
	{
	}

}
