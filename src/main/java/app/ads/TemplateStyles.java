/*
 * Holds no fields or methods; TemplateView keeps an instance of it through setStyles.
 */
package app.ads;

public class TemplateStyles {
}
