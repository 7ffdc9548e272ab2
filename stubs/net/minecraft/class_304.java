// Stand-in for the game's key binding: the host raises its press count, which method_1436 takes one at a time.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    public final class_3675.class_307 type;
    public final int code;
    public final class_11900 category;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public void press() {
        presses++;
    }

    /**
     * True while presses stay unread; in the game, whether the key is held now.
     */
    public boolean method_1434() {
        return presses > 0;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public String method_1431() {
        return translationKey;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
