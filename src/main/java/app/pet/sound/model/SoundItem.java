/*
 * A plain holder filled once through its constructor, whose fields stay public and changeable.
 * imageResId and nameResId are resource ids, and soundPath is a path relative to the app's assets.
 */
package app.pet.sound.model;

/**
 * One sound of the cat or dog tab: its image, its name, its clip in the assets and whether it needs
 * the subscription.
 */
public class SoundItem {
    public int imageResId;
    public int nameResId;
    public String soundPath;
    public boolean premium;

    public SoundItem(int imageResId, int nameResId, String soundPath, boolean premium) {
        this.imageResId = imageResId;
        this.nameResId = nameResId;
        this.soundPath = soundPath;
        this.premium = premium;
    }
}
