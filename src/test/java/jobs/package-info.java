/** 作业测试像 AppStart 那样用宿主的原生图形画屏、量字，没有大小的控件就点不到 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package jobs;

import org.robolectric.annotation.GraphicsMode;
