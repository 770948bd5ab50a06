/*
 * Loads the bundled "pack.txt" asset once when the app process starts and keeps the result in
 * memory. The static get() accessor exposes it. getPack parses each line into a PackTO holding its
 * LevelTO list. Lines it cannot parse are logged and skipped. getPacks hands out the live list
 * itself.
 */
package com.elmetia.guide;

import android.app.Application;

import com.elmetia.guide.to.LevelTO;
import com.elmetia.guide.to.PackTO;
import com.elmetia.guide.util.LOG;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowApp extends Application {
    private static FlowApp instance;
    
    private List<PackTO> packs = new ArrayList<PackTO>();
    
    @Override
    public void onCreate() {
        super.onCreate();
       
        // Set before loadPacks so get() is usable as soon as onCreate has run.
        instance = this;
     
        loadPacks();
    }
    
    public static FlowApp get() {
        return instance;
    }

    public List<PackTO> getPacks() {
        return packs;
    }

    // Each line of the asset file holds one pack as a JSON object
    private void loadPacks() {
        // Try-with-resources closes the asset stream; the bytes are decoded as UTF-8.
        try (LineNumberReader lr = new LineNumberReader(new InputStreamReader(getAssets().open("pack.txt"), "utf-8"))) {
            
            while(lr.ready()) {
                String line = lr.readLine();
                PackTO pack = getPack(line);
                
                if(pack != null) {
                    packs.add(pack);
                }
            }
            
            LOG.dev("", "packs:" + packs.size());
        } catch(Exception e) {
            LOG.dev("", "", e);
        }
    }

    private PackTO getPack(String line) {
        try {
            JSONObject packJson = new JSONObject(line);
            Integer packId = packJson.getInt("id");
            JSONArray levelsArray = packJson.getJSONArray("levels");
            int length = levelsArray.length();
            List<LevelTO> levels = new ArrayList<LevelTO>();
            
            for(int i=0; i<length; i++) {
                // Each array element is taken as text and parsed as its own JSON object.
                JSONObject levelJson = new JSONObject(levelsArray.getString(i));
                Integer levelId = levelJson.getInt("id");
                String img = levelJson.getString("img");
                
                levels.add(new LevelTO(levelId, img));
            }
            
            return new PackTO(packId, levels);
        } catch (JSONException e) {
            LOG.dev("", "", e);
        }
        
        return null;
    }
    
}
