/*
 * Wraps a list of ExceptionOrder, created empty so it is not null unless reassigned.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import java.util.ArrayList;
import java.util.List;

public class OffineExceptionOrder {
    public List<ExceptionOrder> exceptionOrder = new ArrayList<>();
}
