/*
 * File and storage helpers. createFile and deleteAll prepare paths, and zip uses createFile to
 * stage copies of the sources in a directory under rootPath. copyFile fills the staged copies, and
 * compress walks the staging tree into a ZipOutputStream. The other functions stand alone: they
 * read storage capacity through StatFs, format byte counts, hash a file with MessageDigest, take a
 * file name from a URL and build a shareable Uri.
 */
package com.t3.common.utils

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.support.v4.content.FileProvider
import com.t3.common.contextGlobal
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A name containing a dot is created as an empty file after its parent directories exist. Any
 * other missing name is created as a directory. With overwrite, an existing path is deleted and
 * then created again by the same rules.
 */
fun File.createFile(overwrite: Boolean): File {
	if (exists()) {
		if (overwrite) {
			delete()
			createFile(false)
		}
	} else {
		val name = name
		if (name.indexOf('.') != -1){
			val dir = parentFile
			// A regular file sitting where the parent directory should be is removed, so mkdirs
			// can make the directory.
			if (dir.isFile)
				dir.delete()
			if (!dir.exists())
				dir.mkdirs()
			tryMethod { createNewFile() }
		} else {
			this.mkdirs()
		}
	}
	return this
}

/**
 * For a directory, each direct child is removed with a single delete() and the directory itself
 * stays. A plain file is deleted.
 */
fun File.deleteAll() {
	if (!exists()) {
		return
	}
	if (isDirectory) {
		var files = listFiles()
		for (subFile in files) {
			subFile.delete()
		}
	} else {
		delete()
	}
}
/**
 * 压缩文件们（包括子目录）
 * @param sourceFiles 需要压缩的文件们
 * @param zipFile 压缩文件存放位置
 * @return false when copying or compressing failed, so zipFile is missing or incomplete
 */
fun zip(sourceFiles: List<File>, zipFile: File): Boolean {
	return !tryMethod {
		// Staging directory, recreated empty on every call, also after a call that failed. Sources
		// are flattened into it by name, so two sources with the same name keep only the last copy.
		val files = File("$rootPath${File.separator}zip").apply { deleteRecursively() }.createFile(false)
		ZipOutputStream(FileOutputStream(zipFile)).use {zos ->
			for (f in sourceFiles) {
				// A directory is copied with what it holds; anything else is copied as a file,
				// whether or not its name has a dot.
				val target = File(files, f.name).apply { deleteRecursively() }
				if (f.isDirectory) f.copyRecursively(target) else copyFile(f, target.apply { createNewFile() })
			}
			compress(zos, files)
			zos.finish()
		}
		// The staging directory is removed only after the archive stream is closed.
		files.deleteRecursively()
	}
}

/**
 * Does nothing when the source is missing or has length 0, so a target created beforehand stays
 * empty.
 */
private fun copyFile(source: File, target: File) {
	if (source.exists() && source.length() != 0L) {
		if (!target.exists()) {
			target.createFile(false)
		}
		val srcChannel = RandomAccessFile(source, "r").channel
		srcChannel.use {
			// Maps the whole source read-only and copies it in one write call into the target,
			// which is opened read-write.
			val buffer = srcChannel.map(FileChannel.MapMode.READ_ONLY, 0, srcChannel.size())
			val dstChannel = RandomAccessFile(target, "rw").channel
			dstChannel.use {
				dstChannel.write(buffer)
			}
		}
	}
}

/**
 * Recurses through directories and adds one entry per regular file, streamed in 2048-byte chunks.
 */
private fun compress(zos: ZipOutputStream, file: File) {
	if (file.isDirectory) {
		val listFiles = file.listFiles()
		if (listFiles.isEmpty()) {
			// The trailing separator makes an empty directory show up as a directory entry.
			zos.putNextEntry(ZipEntry(file.name + "${File.separator}"))
			zos.closeEntry()
		} else {
			for (subFile in listFiles) {
				compress(zos, subFile)
			}
		}
	} else {
		zos.putNextEntry(ZipEntry(file.name))
		val source = FileInputStream(file).use {fis ->
			val bufferFile = BufferedInputStream(fis).use {bis ->
				val data = ByteArray(2048)
				var count = bis.read(data)
				while (count != -1) {
					zos.write(data, 0, count)
					count = bis.read(data)
				}
				zos.closeEntry()
			}
			bufferFile
		}
	}
}

/**
 * 获得机身可用内存
 */
fun getFreeDiskSpace(): Long {
	// Returns -1 when external storage is not mounted, and 0 when StatFs throws.
	var status = android.os.Environment.getExternalStorageState();
	var size: Long = 0;

	if (status == android.os.Environment.MEDIA_MOUNTED) {
		try {
			var file = android.os.Environment.getExternalStorageDirectory();
			var path = file.getPath();
			var stats =  StatFs(path);
			// The available byte count is the block size multiplied by the number of available
			// blocks.
			size = stats.blockSizeLong * stats.availableBlocksLong;
		} catch(e:Exception) {
			e.printStackTrace();
		}
		
	} else {
		return  -1;
	}
	return size;
}

/**
 * 获取机身总内存
 */
fun getTotalDiskSpace(): Long {
	val status = Environment.getExternalStorageState();
	var size: Long = 0;

	if (status == Environment.MEDIA_MOUNTED) {
		try {
			val file = Environment.getExternalStorageDirectory();
			val path = file.getPath();
			val stats =  StatFs(path);
			// The total byte count is the block count multiplied by the block size; the unmounted
			// and failure results match getFreeDiskSpace.
			size = stats.blockCountLong * stats.blockSizeLong;
		} catch (e:Exception) {
			e.printStackTrace();
		}

	} else {
		return  -1;
	}
	return size;
}

/**
 * 转换文件大小的工具
 */
fun formatFileSize(fileS:Long):String{
	val df = DecimalFormat("##.##")
	val fileSizeString:String
	// Binary thresholds with at most two decimals: for example, 1536 gives 1536/1024 = 1.5,
	// printed as "1.5KB".
	if (fileS < 1024) {
		fileSizeString = df.format(fileS.toDouble()) + "B"
	} else if (fileS < 1048576) {
		fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
	} else if (fileS < 1073741824) {
		fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
	} else {
		fileSizeString = df.format(fileS.toDouble() / 1073741824) + "G"
	}
	return fileSizeString.toString()
}

/**
 * 获取文件MD5值
 * @return String
 */
fun File.encodeMd5(): String {
	var buffer= ByteArray(8192);
	var len= 0;
	val md =  MessageDigest.getInstance("Md5")
	val fis=  FileInputStream(this);
	fis.use {
		len = fis.read(buffer)
		// read returns -1 at end of stream, which stops the loop.
		while (len > 0) {
			md.update(buffer,0, len)
			len = fis.read(buffer)
		}
	}

	return md.digest().toHexString()
}

/**
 * 根据url获取文件名
 */
fun getFileNameWithURL(url:String):String{
    // Returns "" for an empty URL or one whose decoded form starts with "/".
    var fileName = ""
    if (url.isNotEmpty()){
        var urlString = Uri.decode(url)
        if (urlString.isNotEmpty()){
            // get min fileName
            var lastSuffix = ""
            val lastDot = urlString.lastIndexOf(".")
            if (lastDot != -1 && urlString.length - lastDot < 5){
                lastSuffix = urlString.substring(lastDot)
            }
            val lastQuestionMask = urlString.indexOf("?")
            // A '?' or '#' at index 0 is not cut off, because only positive indexes are checked.
            if (lastQuestionMask > 0){
                urlString = urlString.substring(0,lastQuestionMask)
            }
            val jinghaoMask = urlString.indexOf("#")
            if (jinghaoMask > 0){
                urlString = urlString.substring(0,jinghaoMask)
            }
            if (!urlString.startsWith("/")){
                val startIndex = urlString.lastIndexOf("/") + 1
                if (startIndex > 0){
                    fileName = urlString.substring(startIndex)
                }
            }
            if (lastSuffix.isNotEmpty()){
                if (fileName.isNotEmpty() && !fileName.contains(".")){
                    fileName += lastSuffix
                }
            }
        }
    }
    return fileName
}


fun File.fileUri(): Uri{
	// On API levels above M the Uri comes from FileProvider, using the package name as the
	// authority; on older levels it is a plain file Uri.
	return if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M) FileProvider.getUriForFile(contextGlobal, contextGlobal.packageName, this)
	else Uri.fromFile(this)
}
