package velsalix.com.hrssipad.model.entity.ble;

/**
 * The transport label: the same layout as PdaPrintEntity, printed by YfLabelPrinter.
 */
public class YfPdaPrintEntity extends PdaPrintEntity {
}
