package com.game.MarbleSaga2.Game;

import android.content.Context;

import com.rabbit.gbd.Gbd;

public class CCStore {
    public final String FILENAME = "MarbleSaga.ini";
    /**
     * File layout: stars at 5, coins as 4 bytes at 305, scores as 4 bytes each at 309, bestTimes
     * at 1509, ballVisible at 1809 and flags at 2109 to 2111, then 10 spare bytes up to 2122.
     * Moving a field shifts every later one, so files saved before the move read wrong.
     */
    public final int offsetSaveVersion = 0;
    public final int offsetLanguage = 1;
    public final int offsetDifficulty = 2;
    public final int offsetUnlockLevel = 3;
    public final int offsetBallStyle = 4;
    public final int offsetStars = 5;
    public final int offsetTotalCoins = offsetStars + 300;
    public final int offsetScores = offsetTotalCoins + 4; //长度4 4字节
    public final int offsetBestTimes = offsetScores + 4 * 300;
    public final int offsetBallVisible = offsetBestTimes + 300;
    public final int offsetFlagA = offsetBallVisible + 300;
    public final int offsetFlagB = offsetFlagA + 1;
    public final int offsetFlagC = offsetFlagB + 1;
    public final int offsetEnd = offsetFlagC + 1;
    public final int BUFFER_SIZE = offsetEnd + 10;
    public byte[] buffer;
    public DataAccess dataAccess;

    public CCStore() {
        buffer = new byte[BUFFER_SIZE];
        dataAccess = new DataAccess();
    }

    public void load() {
        Context context = (Context) Gbd.app;
        DataAccess data = dataAccess;
        
        // Sets defaults first. When the file exists, readFromBuffer overwrites every field, so
        // these defaults only reach a newly written file.
        init();
        if (!data.openInput(context, FILENAME)) {
            data.openOutput(context, FILENAME);
            writeToBuffer();
            data.write(buffer);
            data.closeOutput();
        } else {
            data.read(buffer);
            readFromBuffer();
            data.closeInput();
        }
    }

    public final void readFromBuffer() {
        // Single bytes are sign-extended, so stored values above 127 come back negative, for
        // example 200 reads as -56. bestTimes also keeps only one byte per level.
        CCStaticVar.saveVersion = buffer[offsetSaveVersion];
        CCStaticVar.language = buffer[offsetLanguage];
        CCStaticVar.difficulty = buffer[offsetDifficulty];
        CCStaticVar.unlockLevel = buffer[offsetUnlockLevel];
        CCStaticVar.ballStyle = buffer[offsetBallStyle];
        //金币
        CCStaticVar.totalCoins = ((0x00ff & buffer[offsetTotalCoins]) << 0) | ((0x00ff & buffer[offsetTotalCoins + 1]) << 8) | ((0x00ff & buffer[offsetTotalCoins + 2]) << 16) | ((0x00ff & buffer[offsetTotalCoins + 3]) << 24);
        //章节数据
        for (int i = 0; i < 300; i++) {
            CCStaticVar.stars[i] = buffer[offsetStars + i];
            CCStaticVar.bestTimes[i] = buffer[offsetBestTimes + i];
            // Little-endian, four bytes per score. The 0xff masks keep sign extension from
            // spilling into the higher bytes.
            CCStaticVar.scores[i] = (buffer[offsetScores + i * 4 + 0] & 0x00ff) << 0 | (buffer[offsetScores + i * 4 + 1] & 0x00ff) << 8 | (buffer[offsetScores + i * 4 + 2] & 0x00ff) << 16 | (buffer[offsetScores + i * 4 + 3] & 0x00ff) << 24;
            CCStaticVar.ballVisible[i] = buffer[offsetBallVisible + i];
        }
        ////其它内存

        CCStaticVar.flagA = buffer[offsetFlagA];
        CCStaticVar.flagB = buffer[offsetFlagB];
        CCStaticVar.flagC = buffer[offsetFlagC];
    }

    public final void writeToBuffer() {
        buffer[offsetSaveVersion] = (byte) CCStaticVar.saveVersion;
        buffer[offsetLanguage] = (byte) CCStaticVar.language;
        buffer[offsetDifficulty] = (byte) CCStaticVar.difficulty;
        buffer[offsetUnlockLevel] = (byte) CCStaticVar.unlockLevel;
        buffer[offsetBallStyle] = (byte) CCStaticVar.ballStyle;
        //金币
        buffer[offsetTotalCoins + 0] = (byte) (CCStaticVar.totalCoins >> 0 & 0xff);
        buffer[offsetTotalCoins + 1] = (byte) (CCStaticVar.totalCoins >> 8 & 0xff);
        buffer[offsetTotalCoins + 2] = (byte) (CCStaticVar.totalCoins >> 16 & 0xff);
        buffer[offsetTotalCoins + 3] = (byte) (CCStaticVar.totalCoins >> 24 & 0xff);
        //章节数据
        for (int i = 0; i < 300; i++) {
            buffer[offsetStars + i] = (byte) CCStaticVar.stars[i];
            buffer[offsetBestTimes + i] = (byte) CCStaticVar.bestTimes[i];
            buffer[offsetScores + i * 4 + 0] = (byte) (CCStaticVar.scores[i] >> 0 & 0xff);
            buffer[offsetScores + i * 4 + 1] = (byte) (CCStaticVar.scores[i] >> 8 & 0xff);
            buffer[offsetScores + i * 4 + 2] = (byte) (CCStaticVar.scores[i] >> 16 & 0xff);
            buffer[offsetScores + i * 4 + 3] = (byte) (CCStaticVar.scores[i] >> 24 & 0xff);
            buffer[offsetBallVisible + i] = (byte) CCStaticVar.ballVisible[i];
        }
        ////其它内存

        buffer[offsetFlagA] = (byte) CCStaticVar.flagA;
        buffer[offsetFlagB] = (byte) CCStaticVar.flagB;
        buffer[offsetFlagC] = (byte) CCStaticVar.flagC;
    }

    public void save() {
        Context context = (Context) Gbd.app;
        DataAccess data = dataAccess;
        
        // If the file cannot be opened, nothing is written and the in-memory values stay as they
        // are.
        if (!data.openOutput(context, FILENAME))
            return;
        writeToBuffer();
        data.write(buffer);
        data.closeOutput();
    }

    /**
     * Needs CCStaticVar.creatBuffer first. Levels 300 and above are not reset.
     */
    public final void init() {
        CCStaticVar.saveVersion = 0x00;
        CCStaticVar.language = 0x01;
        CCStaticVar.difficulty = 0x01;
        CCStaticVar.unlockLevel = 0x00;
        CCStaticVar.ballStyle = 0x00;

        //清0s
        for (int i = 0; i < 300; i++) {
            CCStaticVar.scores[i] = 0;
            CCStaticVar.stars[i] = 0;
            CCStaticVar.bestTimes[i] = 0;
            CCStaticVar.ballVisible[i] = 1;
        }
        CCStaticVar.totalCoins = 3;

        CCStaticVar.flagA = 0x00;
        CCStaticVar.flagB = 0x00;
        CCStaticVar.flagC = 0x00;
    }
}
