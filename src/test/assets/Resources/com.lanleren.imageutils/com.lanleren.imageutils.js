exports.id = 'com.lanleren.imageutils';
