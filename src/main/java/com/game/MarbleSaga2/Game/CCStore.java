/*
 * Keeps the saved fields of CCStaticVar in a fixed-size byte buffer and moves that buffer to and
 * from an app-private file through DataAccess. load first resets every field to its defaults, then
 * either reads an existing file into the buffer and unpacks it, or packs the defaults and writes a
 * new file. save packs the current values and rewrites the whole file. Both need
 * CCStaticVar.creatBuffer to have run and Gbd.app to be an Android Context.
 */
package com.game.MarbleSaga2.Game;

import android.content.Context;

import com.rabbit.gbd.Gbd;

public class CCStore {
    public final String FILENAME = "MarbleSaga.ini";
    /**
     * File layout: stars at 5, coins as 4 bytes at 305, scores as 4 bytes each at 309, minutesPlayed
     * at 1509, newLevelMarks at 1809 and achievement flags at 2109 to 2111, then 10 spare bytes up to 2122.
     * Moving a field shifts every later one, so files saved before the move read wrong.
     */
    public final int offsetSaveVersion = 0;
    public final int offsetMusicEnabled = 1;
    public final int offsetSoundEnabled = 2;
    public final int offsetRated = 3;
    public final int offsetBallStyle = 4;
    public final int offsetStars = 5;
    public final int offsetTotalCoins = offsetStars + 300;
    public final int offsetScores = offsetTotalCoins + 4; //长度4 4字节
    public final int offsetMinutesPlayed = offsetScores + 4 * 300;
    public final int offsetNewLevelMarks = offsetMinutesPlayed + 300;
    public final int offsetAchievement1Unlocked = offsetNewLevelMarks + 300;
    public final int offsetAchievement2Unlocked = offsetAchievement1Unlocked + 1;
    public final int offsetAchievement3Unlocked = offsetAchievement2Unlocked + 1;
    public final int offsetEnd = offsetAchievement3Unlocked + 1;
    public final int BUFFER_SIZE = offsetEnd + 10;
    public byte[] buffer;
    public DataAccess dataAccess;

    public CCStore() {
        buffer = new byte[BUFFER_SIZE];
        dataAccess = new DataAccess();
    }

    public void load() {
        // Gbd.app is cast directly, so a non-Context app object throws ClassCastException here.
        Context context = (Context) Gbd.app;
        DataAccess data = dataAccess;
        
        // Defaults are set first so that a first run, with no file yet, saves and keeps 3 coins,
        // music and sound on, and every level marked new.
        init();
        // openInput reports false only when the file does not exist; other open errors still take
        // the read path.
        if (!data.openInput(context, FILENAME)) {
            data.openOutput(context, FILENAME);
            writeToBuffer();
            data.write(buffer);
            data.closeOutput();
        } else {
            // The buffer must be filled before readFromBuffer unpacks it, and the input is closed
            // only after that.
            data.read(buffer);
            readFromBuffer();
            data.closeInput();
        }
    }

    public final void readFromBuffer() {
        // Single bytes are sign-extended, so stored values above 127 come back negative, for
        // example 200 reads as -56. minutesPlayed also keeps only one byte per level.
        CCStaticVar.saveVersion = buffer[offsetSaveVersion];
        CCStaticVar.musicEnabled = buffer[offsetMusicEnabled];
        CCStaticVar.soundEnabled = buffer[offsetSoundEnabled];
        CCStaticVar.rated = buffer[offsetRated];
        CCStaticVar.ballStyle = buffer[offsetBallStyle];
        //金币
        CCStaticVar.totalCoins = ((0x00ff & buffer[offsetTotalCoins]) << 0) | ((0x00ff & buffer[offsetTotalCoins + 1]) << 8) | ((0x00ff & buffer[offsetTotalCoins + 2]) << 16) | ((0x00ff & buffer[offsetTotalCoins + 3]) << 24);
        //章节数据
        for (int i = 0; i < 300; i++) {
            CCStaticVar.stars[i] = buffer[offsetStars + i];
            CCStaticVar.minutesPlayed[i] = buffer[offsetMinutesPlayed + i];
            CCStaticVar.scores[i] = (buffer[offsetScores + i * 4 + 0] & 0x00ff) << 0 | (buffer[offsetScores + i * 4 + 1] & 0x00ff) << 8 | (buffer[offsetScores + i * 4 + 2] & 0x00ff) << 16 | (buffer[offsetScores + i * 4 + 3] & 0x00ff) << 24;
            CCStaticVar.newLevelMarks[i] = buffer[offsetNewLevelMarks + i];
        }
        ////其它内存

        CCStaticVar.achievement1Unlocked = buffer[offsetAchievement1Unlocked];
        CCStaticVar.achievement2Unlocked = buffer[offsetAchievement2Unlocked];
        CCStaticVar.achievement3Unlocked = buffer[offsetAchievement3Unlocked];
    }

    public final void writeToBuffer() {
        buffer[offsetSaveVersion] = (byte) CCStaticVar.saveVersion;
        buffer[offsetMusicEnabled] = (byte) CCStaticVar.musicEnabled;
        buffer[offsetSoundEnabled] = (byte) CCStaticVar.soundEnabled;
        buffer[offsetRated] = (byte) CCStaticVar.rated;
        buffer[offsetBallStyle] = (byte) CCStaticVar.ballStyle;
        //金币
        buffer[offsetTotalCoins + 0] = (byte) (CCStaticVar.totalCoins >> 0 & 0xff);
        buffer[offsetTotalCoins + 1] = (byte) (CCStaticVar.totalCoins >> 8 & 0xff);
        buffer[offsetTotalCoins + 2] = (byte) (CCStaticVar.totalCoins >> 16 & 0xff);
        buffer[offsetTotalCoins + 3] = (byte) (CCStaticVar.totalCoins >> 24 & 0xff);
        //章节数据
        for (int i = 0; i < 300; i++) {
            buffer[offsetStars + i] = (byte) CCStaticVar.stars[i];
            // The cast keeps only the low 8 bits, so 300 minutes is stored as 44.
            buffer[offsetMinutesPlayed + i] = (byte) CCStaticVar.minutesPlayed[i];
            buffer[offsetScores + i * 4 + 0] = (byte) (CCStaticVar.scores[i] >> 0 & 0xff);
            buffer[offsetScores + i * 4 + 1] = (byte) (CCStaticVar.scores[i] >> 8 & 0xff);
            buffer[offsetScores + i * 4 + 2] = (byte) (CCStaticVar.scores[i] >> 16 & 0xff);
            buffer[offsetScores + i * 4 + 3] = (byte) (CCStaticVar.scores[i] >> 24 & 0xff);
            buffer[offsetNewLevelMarks + i] = (byte) CCStaticVar.newLevelMarks[i];
        }
        ////其它内存

        buffer[offsetAchievement1Unlocked] = (byte) CCStaticVar.achievement1Unlocked;
        buffer[offsetAchievement2Unlocked] = (byte) CCStaticVar.achievement2Unlocked;
        buffer[offsetAchievement3Unlocked] = (byte) CCStaticVar.achievement3Unlocked;
    }

    public void save() {
        Context context = (Context) Gbd.app;
        DataAccess data = dataAccess;
        
        // When the file cannot be opened the buffer is not repacked and nothing is written.
        if (!data.openOutput(context, FILENAME))
            return;
        writeToBuffer();
        data.write(buffer);
        // Closing flushes the buffered stream, so the bytes may not reach the file until this
        // runs.
        data.closeOutput();
    }

    public final void init() {
        CCStaticVar.saveVersion = 0x00;
        CCStaticVar.musicEnabled = 0x01;
        CCStaticVar.soundEnabled = 0x01;
        CCStaticVar.rated = 0x00;
        CCStaticVar.ballStyle = 0x00;

        //清0s
        for (int i = 0; i < 300; i++) {
            CCStaticVar.scores[i] = 0;
            CCStaticVar.stars[i] = 0;
            CCStaticVar.minutesPlayed[i] = 0;
            // Every level starts with its new-level mark set to 1.
            CCStaticVar.newLevelMarks[i] = 1;
        }
        CCStaticVar.totalCoins = 3;

        CCStaticVar.achievement1Unlocked = 0x00;
        CCStaticVar.achievement2Unlocked = 0x00;
        CCStaticVar.achievement3Unlocked = 0x00;
    }
}
