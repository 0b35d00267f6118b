/*
 * Loads the local AAC track list once and marks which tracks are favourites, using the collection
 * saved in AppPreferences. It then sorts the tracks into one list per MusicStyle, so each music
 * tab can fetch its list by tab position. getInstance keeps a single shared manager built from the
 * first Context it is given. Favourite changes go through addToCollection and
 * removeFromCollection, which write the whole collection back to AppPreferences after each change.
 * selectedList starts empty and is only stored and returned here.
 */
package com.hy.p.musiconline;

import android.content.Context;
import android.util.Log;

import com.hy.p.device.MusicStyle;
import com.hy.p.model.MusicManagerInfo;
import com.hy.p.device2.AppPreferences;
import com.hy.p.util.AacInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private List<MusicManagerInfo> collectionList;
    private List<MusicManagerInfo> selectedList;
    private List<MusicManagerInfo> hipHopList;
    private List<MusicManagerInfo> popularClassicList;
    private List<MusicManagerInfo> movieSoundtrackList;
    private List<MusicManagerInfo> funnyParagraphList;
    private List<MusicManagerInfo> elegantCountryList;
    private List<MusicManagerInfo> exoticCustomsList;

    private static MusicManager instance;
    private List<MusicManagerInfo> aacList;
    private Context context;
    private final String tag="MusicManager";

    /**
     * The saved collection must be read before the loop, because the loop checks each track
     * against it.
     */
    public MusicManager(Context context) {
        this.context = context;
        aacList = AacInfoProvider.getInstance(context).getAacList(true);
        collectionList = AppPreferences.getInstance(context).getMusicCollection();
        Log.i("onResume", "getAACListFrom:" + aacList.size() + " collectionInfos:" + collectionList.size());

        hipHopList = new ArrayList<>();
        popularClassicList = new ArrayList<>();
        movieSoundtrackList = new ArrayList<>();
        funnyParagraphList = new ArrayList<>();
        hipHopList = new ArrayList<>();
        elegantCountryList = new ArrayList<>();
        exoticCustomsList = new ArrayList<>();
        selectedList = new ArrayList<>();
        // The break in each case puts every track into at most one style list.
        for (int i = 0; i < aacList.size(); i++) {
            MusicManagerInfo musicManagerInfo = aacList.get(i);
            // MusicManagerInfo's equals matches the same track, so the entries saved in an
            // earlier run flag it, and the list's entry takes the saved one's place: one object a
            // track in every list.
            if (collectionList.contains(musicManagerInfo)) {
                musicManagerInfo.setCollection(true);
                collectionList.set(collectionList.indexOf(musicManagerInfo), musicManagerInfo);
            }
            // getAacType is used as an index into MusicStyle.values(), so a value outside that
            // range throws ArrayIndexOutOfBoundsException. A style with no case here, such as
            // Collection, puts the track in no style list.
            switch (MusicStyle.values()[musicManagerInfo.getAacType()]) {
                case Hip_hop_rap:
                    hipHopList.add(musicManagerInfo);
                    break;
                case Exotic_customs:
                    exoticCustomsList.add(musicManagerInfo);
                    break;
                case Funny_paragraph:
                    funnyParagraphList.add(musicManagerInfo);
                    break;
                case Movie_soundtrack:
                    movieSoundtrackList.add(musicManagerInfo);
                    break;
                case Elegant_country:
                    elegantCountryList.add(musicManagerInfo);
                    break;
                case Popular_Classic:
                    popularClassicList.add(musicManagerInfo);
                    break;

            }
        }
    }

    /**
     * Only the Context from the first call is kept; contexts passed to later calls are ignored.
     */
    public static MusicManager getInstance(Context context) {
        if (null == instance) {
            instance = new MusicManager(context);
        }
        return instance;
    }

    /**
     * Returns the live full track list, which MusicSearchSubscriber scans when searching.
     */
    public List<MusicManagerInfo> getMusicManagerInfos() {
        Log.i(tag, "getMusicManagerInfos LENGTH:" + aacList.size());
        return aacList;
    }

    public List<MusicManagerInfo> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<MusicManagerInfo> selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * pos uses the same index as MusicStyle.values(). Collection maps to the favourites list, any
     * style without a case returns null, and an out-of-range pos throws.
     */
    public List<MusicManagerInfo> getListByType(int pos) {
        switch (MusicStyle.values()[pos]) {
            case Hip_hop_rap:
                return hipHopList;
            case Exotic_customs:
                return exoticCustomsList;
            case Funny_paragraph:
                return funnyParagraphList;
            case Movie_soundtrack:
                return movieSoundtrackList;
            case Elegant_country:
                return elegantCountryList;
            case Popular_Classic:
                return popularClassicList;
            case Collection:
                return collectionList;
        }
        return null;
    }

    /**
     * Collection has no case here, so the favourites list cannot be swapped out this way, and such
     * a call changes nothing.
     */
    public void setListByType(int pos, List<MusicManagerInfo> list) {
        switch (MusicStyle.values()[pos]) {
            case Hip_hop_rap:
                hipHopList=list;
                break;
            case Exotic_customs:
                exoticCustomsList= list;
                break;
            case Funny_paragraph:
                funnyParagraphList= list;
                break;
            case Movie_soundtrack:
                movieSoundtrackList= list;
                break;
            case Elegant_country:
                elegantCountryList= list;
                break;
            case Popular_Classic:
                popularClassicList= list;
                break;
        }

    }

    /**
     * The live list. Editing it directly skips the save that addToCollection and
     * removeFromCollection perform.
     */
    public List<MusicManagerInfo> getCollectionList() {
        return collectionList;
    }

    /**
     * The list is saved to AppPreferences at once. add does not check for duplicates.
     */
    public void addToCollection(MusicManagerInfo musicInfo) {
        collectionList.add(musicInfo);
        AppPreferences.getInstance(context).setMusicCollection(collectionList);
    }

    /**
     * Removes only the first occurrence of the same track, and saves the list.
     */
    public void removeFromCollection(MusicManagerInfo selected) {
        // remove matches with MusicManagerInfo.equals, so a different object for the same track
        // path still removes the stored entry.
        collectionList.remove(selected);
        AppPreferences.getInstance(context).setMusicCollection(collectionList);
    }
}
