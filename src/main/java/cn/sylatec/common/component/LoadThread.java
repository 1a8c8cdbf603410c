/*
 * Background thread that runs the loader's loadBitmap to fetch and deliver the image.
 */
package cn.sylatec.common.component;

class LoadThread extends Thread {
    final ImageLoader loader;

    LoadThread(ImageLoader loader){
        super();
        this.loader = loader;
    }

    public void run(){
        loader.loadBitmap();
    }
}
