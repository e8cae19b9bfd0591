package northern.captain.seabattle.field;

/**
 * The view showing a field.
 */
public class FieldView {
}
