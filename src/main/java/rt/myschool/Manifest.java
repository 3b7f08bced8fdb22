package rt.myschool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Package-prefixed custom permission name. The file is regenerated, so edits here are lost.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "rt.myschool.permission.JPUSH_MESSAGE";
    }
}
