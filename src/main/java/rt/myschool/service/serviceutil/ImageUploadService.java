/*
 * Declares an empty public class with no fields or methods.
 */
package rt.myschool.service.serviceutil;

public class ImageUploadService {}
